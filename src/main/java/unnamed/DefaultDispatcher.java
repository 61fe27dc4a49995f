/*
 * Single shared coroutine dispatcher whose scheduler is built once in the static block. Both
 * dispatch paths submit the runnable to that scheduler with the non-blocking task context, and the
 * coroutine context argument is ignored.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.SchedulerCoroutineDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

public final class DefaultDispatcher extends SchedulerCoroutineDispatcher {
    public static final DefaultDispatcher INSTANCE;
    public CoroutineScheduler scheduler;

    @Override
    public final void close() {
        // The scheduler is shared through INSTANCE, so closing is always refused.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        scheduler.dispatch(runnable, TasksKt.NonBlockingContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        // The only difference from dispatch is the final flag, which is true here and asks the
        // scheduler for tail dispatch.
        scheduler.dispatch(runnable, TasksKt.NonBlockingContext, true);
    }

    static {
        int corePoolSize = TasksKt.CORE_POOL_SIZE;
        int maxPoolSize = TasksKt.MAX_POOL_SIZE;
        long idleWorkerKeepAlive = TasksKt.IDLE_WORKER_KEEP_ALIVE_NS;
        String schedulerName = TasksKt.DEFAULT_SCHEDULER_NAME;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        // The scheduler is assigned before INSTANCE is published.
        dispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAlive, schedulerName);
        INSTANCE = dispatcher;
    }
}
