/*
 * Two coroutine bodies run the same forced catalogue refresh on the IO dispatcher inside
 * runCatching, so a refresh error never escapes them. RefreshTask discards the outcome;
 * RefreshRoutine publishes the failure's message or the success value to result and then clears
 * loading. Both start their suspend block directly on the completion given to invoke.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Refreshes of the model catalogue (the list of free models) from its download host, at once rather than daily.
 */

/** The refresh launched on the container's scope (kind 0; ActionTask 18): a failure leaves the old catalogue. */
class RefreshTask(val model: ModelRepository, completion: Continuation<*>?, val kind: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        withContext(Dispatchers.IO) { runCatching { model.catalog.refreshCatalog(model.app.scope, true) } }
        Unit
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

/** The refresh a screen waits for (MultiStepTask 8): result gets whether it was downloaded, or the error; loading ends. */
class RefreshRoutine(val model: ModelRepository, val result: ChatStateFlow, val loading: ChatStateFlow, completion: Continuation<*>?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        // A failure whose message is null falls through to getOrNull, which is null for a failure,
        // so result is set to null in that case.
        val outcome = withContext(Dispatchers.IO) { runCatching { model.catalog.refreshCatalog(model.app.scope, true) } }
        result.setValue(outcome.exceptionOrNull()?.message ?: outcome.getOrNull())
        // Reached whether the refresh succeeded or threw, since runCatching turns a refresh error
        // into the outcome, and always after result is set.
        loading.setValue(false)
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
