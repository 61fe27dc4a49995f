package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Each runner executes tasks[index]. totalTasks counts runners not yet finished, and the runner
 * that brings it to zero closes job.
 */
class ParallelTaskRunner(
    val tasks: Array<ParallelTask>,
    val index: Int,
    val totalTasks: AtomicInteger,
    val job: JobHandle,
    completion: CoroutineContinuation?
) : CoroutineLambda(2, completion), BinaryFunction {
    var started: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope?
        return (create(p2 as CoroutineContinuation?, scope) as ParallelTaskRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val totalTasks = this.totalTasks
        val job = this.job
        return ParallelTaskRunner(tasks, index, totalTasks, job, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val started = this.started
        val totalTasks = this.totalTasks
        val job = this.job
        if (!started) {
            ResultUtils.throwOnFailure(result)
            val outcome = try {
                val tasks = this.tasks
                val index = this.index
                val task = tasks[index]
                // The completion is tied to job and this index so the task can report under its
                // own slot.
                val completion = TaskCompletion(job, index)
                // Set before run so that a resume, even one arriving during run, takes the second
                // branch.
                this.started = true
                task.run(completion, this)
            } catch (e: Throwable) {
                // A throwing task still counts as finished, so job closes even when the last task
                // fails.
                if (totalTasks.decrementAndGet() == 0) {
                    JobHandles.close(job)
                }
                throw e
            }
            val suspended = CoroutineState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        } else {
            if (!started) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                // A failure delivered on resume also decrements before rethrowing, keeping exactly
                // one decrement per runner.
                if (totalTasks.decrementAndGet() == 0) {
                    JobHandles.close(job)
                }
                throw e
            }
        }
        // последняя завершившаяся задача закрывает job
        if (totalTasks.decrementAndGet() == 0) {
            JobHandles.close(job)
        }
        return UnitValue.INSTANCE
    }
}
