/*
 * A suspend lambda with two bodies chosen by `kind`, with the node held in `label`. The kind 0
 * body never returns normally. It cycles between receiving from the node's request channel (step
 * 1) and awaiting a frame from the context's frame clock (step 2), then calls `update()` on the
 * platform magnifier if one is attached. Every suspension returns `COROUTINE_SUSPENDED`, and the
 * saved step tells the next `invokeSuspend` where to resume. The kind 1 body calls the node's
 * `PointerInputEventHandler` once and then completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.widget.Magnifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * For [kind] 0, updates the platform magnifier on the next frame after each update request;
 * otherwise runs the pointer input handler of the node.
 */
class MagnifierUpdater(
    val label: Any,
    completion: Continuation<*>,
    val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 uses 0 for not started, 1 for waiting on a request, and 2 for waiting on a frame.
     * Kind 1 only sets 2, but it accepts 1 as well.
     */
    var step: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                (create(p1, p2 as Continuation<*>) as MagnifierUpdater).invokeSuspend(kotlin.Result.success(Unit))
                // For kind 0, `invoke` always reports suspended, whatever the body returned.
                return COROUTINE_SUSPENDED
            }

            else -> return (create(p1, p2 as Continuation<*>) as MagnifierUpdater).invokeSuspend(kotlin.Result.success(Unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind.toInt()) {
            // `create` keeps the kind and casts the stored node back to that kind's node type.
            0 -> MagnifierUpdater(label as KeyEventNode, completion, 0)
            else -> MagnifierUpdater(label as PointerInputNode, completion, 1)
        }

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val node = label as KeyEventNode
                val step = this.step.toInt()
                var received = false
                if (step != 0) {
                    // Resuming at step 1 means a request has arrived, so `received` skips the
                    // first receive and goes straight into the loop.
                    if (step == 1) {
                        ResultUtils.throwOnFailure(result)
                        received = true
                    } else {
                        if (step != 2) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // After the awaited frame, the magnifier is updated. The flow then falls
                        // into the receive for the next request before looping again.
                        ResultUtils.throwOnFailure(result)
                        val current = node.magnifier
                        if (current != null) {
                            (current.platformMagnifier as Magnifier).update()
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                if (!received) {
                    val requests = node.updateRequests
                    if (requests != null) {
                        this.step = 1
                        if (requests.receive(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Each pass waits for a frame and updates the magnifier if one is attached, then
                // waits for the next request. The loop is left only through a break on suspension.
                while (true) {
                    if (node.magnifier != null) {
                        val dispatch = DispatchFunction(11)
                        this.step = 2
                        val context = this.context
                        // The update happens after `withFrame` returns, so each request leads to
                        // at most one update per pass.
                        if (FlowTimeout.frameClock(context).withFrame(DispatchLambda(dispatch, 1), this) === suspended) {
                            break
                        }
                        val current = node.magnifier
                        if (current != null) {
                            (current.platformMagnifier as Magnifier).update()
                        }
                    }
                    val requests = node.updateRequests
                    if (requests != null) {
                        this.step = 1
                        if (requests.receive(this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }

            else -> {
                val node = label as PointerInputNode
                val step = this.step.toInt()
                if (step != 0) {
                    if (step != 1 && step != 2) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The handler receives the node and this continuation. The step is set first,
                    // so a resume goes straight to returning Unit.
                    val handler: PointerInputEventHandler = node.eventHandler
                    this.step = 2
                    if (handler.invoke(node, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
