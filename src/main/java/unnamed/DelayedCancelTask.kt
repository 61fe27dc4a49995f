/*
 * A suspend lambda whose `invoke` builds a fresh copy through `create` and runs its body. The
 * `step` field records which of the two delays it is suspended in, so a resumed `invokeSuspend`
 * continues after that delay instead of starting over. For example, a `delayMillis` of 1000 gives
 * a first wait of 992 ms. The `ErrorTimeout` it reports carries the full `delayMillis`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Waits [delayMillis] in two steps, the last 8 ms on their own, then fails the owner's pending
 * continuation with a timeout.
 */
class DelayedCancelTask(
    val delayMillis: Long,
    val owner: Outcome,
    completion: Continuation<*>,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 means not started, 1 means suspended in the long delay, and 2 means suspended in the 8 ms
     * delay. Any other value is rejected as a resume before invoke.
     */
    var step: Byte = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as DelayedCancelTask).invokeSuspend(kotlin.Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayedCancelTask(delayMillis, owner, completion)

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val step = this.step.toInt()
        val delayMillis = this.delayMillis
        val suspended = COROUTINE_SUSPENDED
        var finished = false
        // Resuming at step 1 falls through to the 8 ms delay. Resuming at step 2 sets `finished`
        // and goes straight to the timeout.
        if (step != 0) {
            if (step != 1) {
                if (step == 2) {
                    ResultUtils.throwOnFailure(result)
                    finished = true
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            } else {
                ResultUtils.throwOnFailure(result)
            }
        } else {
            ResultUtils.throwOnFailure(result)
            this.step = 1
            if (Delays.delay(delayMillis - 8L, this) === suspended) {
                return suspended
            }
        }
        if (!finished) {
            this.step = 2
            if (Delays.delay(8L, this) === suspended) {
                return suspended
            }
        }
        // If the owner has no pending continuation when the time is up, the task just completes
        // with Unit.
        val pending = owner.pending
        if (pending != null) {
            pending.resumeWith(kotlin.Result.failure(ErrorTimeout(delayMillis)))
        }
        return Unit
    }
}
