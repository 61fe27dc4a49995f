/*
 * A suspend function object: invoking it with a scope collects owner.updates into an UpdateStep
 * that holds a fresh ObjectRef, while runConsent passes the source and the value to owner's
 * handler.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UpdateConsentTask(
    private val owner: ConsentOwner,
    private val source: FlowCollector<Any?>,
    private val value: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = runUpdate(p1)

    suspend fun runUpdate(scope: CoroutineScope) {
        val ref = Ref.ObjectRef<Any?>()
        val step = UpdateStep(
        ref,
        scope,
        owner,
        source,
        0)
        owner.updates.collect(step)
    }

    suspend fun runConsent() {
        owner.handler.invoke(source, value)
    }}
