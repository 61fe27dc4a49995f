package unnamed

import dev.fox.opencode.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The Accounts screen's sign-in steps (OpenAuthUrl and the code dialog run them): start a provider's OAuth login on
 * the login server, wait for it to finish (the server completes the exchange itself, or with the code the user
 * pasted), and show the outcome.
 */

/** Starts a provider's OAuth login (InstallApkCoroutine 0): the sign-in method and the server's answer, or the error. */
class StartAuthTask(val model: ModelRepository, val providerId: String, val kind: Int) :
    suspend (CoroutineScope) -> kotlin.Result<Pair<ProviderAuthMethod, AuthorizeResult>> {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Result<Pair<ProviderAuthMethod, AuthorizeResult>> {
        val value = (suspendCoroutineUninterceptedOrReturn<Any?> {
            InstallApkCoroutine(model, providerId, null, 0).invoke(scope, it)
        } as Result).value
        val error = Result.exceptionOrNull(value)
        @Suppress("UNCHECKED_CAST")
        return if (error != null) kotlin.Result.failure(error) else kotlin.Result.success(value as Pair<ProviderAuthMethod, AuthorizeResult>)
    }
}

/** Waits until the login server has finished a sign-in it completes itself (CloneRootfsTask 0): whether it succeeded. */
class AwaitAuthTask(val model: ModelRepository, val providerId: String, val method: ProviderAuthMethod, val kind: Int) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = suspendCoroutineUninterceptedOrReturn<Any?> {
        CloneRootfsTask(model, providerId, method, null, 0).invoke(scope, it)
    } as Boolean
}

/**
 * Waits for a sign-in whose browser step ends on a redirect to localhost:port: the login server listens there and
 * finishes the exchange, which the callback call waits for.
 */
class LocalCallbackAuthTask(val model: ModelRepository, val port: Int, val providerId: String, val method: ProviderAuthMethod, val kind: Int) :
    suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = AwaitAuthTask(model, providerId, method, kind).invoke(scope)
}

/** Finishes a code sign-in with the code the user pasted (launched from the code dialog), then shows the outcome. */
class AuthWaitTask(
    val providerId: String,
    val model: ModelRepository,
    val methodIndex: Int,
    val codeState: StateHolder,
    val linkState: StateHolder,
    val statusState: StateHolder,
    val progressState: StateHolder,
    val pairState: StateHolder,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        // LoadPageContinuation trims the pasted code and reads any failure as false.
        val step = LoadPageContinuation(model, providerId, methodIndex, codeState as ChatStateFlow, null)
        val finished = withContext(Dispatchers.IO, step as suspend CoroutineScope.() -> Any?) as Boolean
        AuthFlow.onAuthFinished(model, linkState, statusState, codeState, pairState, progressState, providerId, finished)
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

object AuthFlow {
    /**
     * The end of a sign-in: the dialog's states are cleared and the status tells a failure. After a success the
     * running chat runtimes stop, so that they start again with the new account.
     */
    @JvmStatic
    fun onAuthFinished(
        model: ModelRepository,
        linkState: StateHolder,
        statusState: StateHolder,
        codeState: StateHolder,
        pairState: StateHolder,
        progressState: StateHolder,
        providerId: String,
        finished: Boolean,
    ) {
        linkState.value = null
        codeState.value = null
        pairState.value = null
        progressState.value = null
        statusState.value = if (finished) null else AndroidContext.formatString(R.string.acc_fail, providerId)
        if (finished) {
            for (slot in model.jobs.slots) {
                if (!((slot as SlotClient).stateAlias.value as JobState).done) slot.stop(null)
            }
        }
    }
}
