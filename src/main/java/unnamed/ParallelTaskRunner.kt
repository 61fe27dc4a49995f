/*
 * Collects one flow out of a shared array and counts it as finished against a shared counter. The
 * last collector to finish closes the shared channel. Each instance handles tasks[index] and
 * passes the items to a TaskCompletion tied to the channel and that index. The counter is
 * decremented exactly once per run, whether collection ends normally or throws. For example, with
 * three flows and the counter starting at 3, it goes 2, 1, 0, and only the run that brings it to 0
 * calls close.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

class ParallelTaskRunner(
    val tasks: Array<Flow<Any?>>,
    val index: Int,
    val totalTasks: AtomicInteger,
    val job: Channel<Any?>,
    completion: Continuation<*>?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Must be set before collect starts, so that a resumed call takes the second branch.
     */
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        return (create(scope, p2 as Continuation<*>) as ParallelTaskRunner).invokeSuspend(kotlin.Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val totalTasks = this.totalTasks
        val job = this.job
        // The counter and channel are passed to the new instance as they are, so every runner
        // built from this one decrements the same count; the scope argument is not kept.
        return ParallelTaskRunner(tasks, index, totalTasks, job, completion)
    }

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val started = this.started
        val totalTasks = this.totalTasks
        val job = this.job
        if (!started) {
            ResultUtils.throwOnFailure(result)
            val outcome = try {
                val tasks = this.tasks
                val index = this.index
                val task = tasks[index]
                val completion = TaskCompletion(job, index)
                this.started = true
                Coroutines.collect(task, completion, this)
            } catch (e: Throwable) {
                // A failing flow still counts as finished, so the channel is closed even if the
                // last flow to end throws.
                if (totalTasks.decrementAndGet() == 0) {
                    job.close()
                }
                throw e
            }
            val suspended = COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        } else {
            if (!started) {
                ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                if (totalTasks.decrementAndGet() == 0) {
                    job.close()
                }
                throw e
            }
        }
        // последняя завершившаяся задача закрывает job
        if (totalTasks.decrementAndGet() == 0) {
            job.close()
        }
        return Unit
    }
}
