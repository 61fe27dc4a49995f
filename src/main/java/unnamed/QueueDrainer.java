/*
 * Runs one task, then keeps pulling tasks from the TaskQueue until nextTask returns null. A
 * throwable from a task is passed to CancelChecks.handleException and the loop goes on. After 16
 * tasks the drainer may hand itself back to the queue's delegate and return, so the remaining work
 * continues in a later run.
 */
package unnamed;

public final class QueueDrainer implements Runnable {
    public final TaskQueue dispatcher;
    public Runnable task;

    public QueueDrainer(TaskQueue taskQueue, Runnable runnable) {
        this.dispatcher = taskQueue;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // i counts tasks run in this call and is never reset. Once it reaches 16, every later
            // task triggers the shouldDispatch check again.
            int i = 0;
            while (true) {
                try {
                    this.task.run();
                } catch (Throwable th) {
                    CancelChecks.handleException(StepConstants.EMPTY, th);
                }
                Runnable next = this.dispatcher.nextTask();
                if (next == null) {
                    return;
                }
                this.task = next;
                // after 16 tasks, re-dispatch so other work gets a turn
                if (++i >= 16) {
                    TaskQueue queue = this.dispatcher;
                    if (IconButtons.shouldDispatch(queue.delegate, queue)) {
                        TaskQueue queue2 = this.dispatcher;
                        IconButtons.dispatch(queue2.delegate, queue2, this);
                        return;
                    }
                }
            }
        } catch (Throwable th2) {
            // Anything thrown outside a task's own run decrements the queue's running count under
            // its lock before being rethrown.
            TaskQueue queue3 = this.dispatcher;
            synchronized (queue3.lock) {
                TaskQueue.RUNNING.decrementAndGet(queue3);
            }
            throw th2;
        }
    }
}
