/*
 * Collects a flow so that only the newest value's transform keeps running. Each emit cancels the
 * job left in the shared Ref and joins it, then launches UpdateConsentTask for the new value and
 * stores that job in the Ref. The Suppress lets the file reach kotlinx.coroutines' internal
 * ChildCancelledException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines' transformLatest collector (ConsentOwner is its ChannelFlowTransformLatest): each new value
 * cancels the transform still running for the previous one, waits for it, and launches the transform of the new one.
 */
class UpdateStep(
    private val previous: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val owner: ConsentOwner,
    private val collector: FlowCollector<Any?>,
    kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (previous.element as Job?)?.let {
            it.cancel(ChildCancelledException())
            // Joining before launching means two transforms never run at once: the old one has
            // finished unwinding before the new one starts.
            it.join()
        }
        // UNDISPATCHED runs the new transform on this thread up to its first suspension, so it has
        // started before emit returns.
        previous.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            UpdateConsentTask(owner, collector, value).runConsent()
        }
    }
}

/** ConsentOwner's transform block, as the suspend function it is. */
@Suppress("UNCHECKED_CAST")
val ConsentOwner.handler: suspend (FlowCollector<Any?>, Any?) -> Unit
    get() = block as suspend (FlowCollector<Any?>, Any?) -> Unit
