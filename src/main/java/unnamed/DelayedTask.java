/*
 * A Runnable ordered by a nanosecond deadline that tracks the heap holding it and its index there.
 * timeToSchedule inserts it into a heap, and dispose removes it and swaps the heap reference for a
 * disposed marker. After dispose, setHeap fails and timeToSchedule returns 2. Both methods lock
 * the task first and then the heap.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Base class for delayed tasks stored in the scheduler heap.
 */
public abstract class DelayedTask implements Runnable, Comparable, DisposableHandle {

    /**
     * The heap holding this task, or IconButtons.DISPOSED once disposed.
     */
    private volatile Object _heap;

    /**
     * Deadline in nanoseconds. timeToSchedule may raise it to the heap's base before inserting the
     * task.
     */
    public long deadlineNanos;

    /**
     * Position in the heap's array. It starts at -1, and dispose passes it to removeAt.
     */
    public int heapIndex;

    public DelayedTask(long nanos) {
        this.deadlineNanos = nanos;
        this.heapIndex = -1;
    }

    /**
     * Calling dispose again returns early once the marker is set. The heap lock is held only
     * during the removal.
     */
    @Override
    public final void dispose() {
        synchronized (this) {
            Object _heap = this._heap;
            if (_heap == IconButtons.DISPOSED) {
                return;
            } else {
                Heap heap = _heap instanceof Heap ? (Heap) _heap : null;
                if (heap != null) {
                    synchronized (heap) {
                        Object current = this._heap;
                        Object entry = current instanceof HeapEntry ? (HeapEntry) current : null;
                        if (entry != null) {
                            heap.removeAt(this.heapIndex);
                        }
                    }
                }
                this._heap = IconButtons.DISPOSED;
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + deadlineNanos + "]";
    }

    /**
     * Orders tasks by the sign of the deadline difference rather than by comparing raw values. For
     * example, 5 against 3 gives 1, and 3 against 5 gives -1.
     */
    @Override
    public final int compareTo(Object obj) {
        long diff = this.deadlineNanos - ((DelayedTask) obj).deadlineNanos;
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }

    /**
     * Fails through ErrorReporter once the task is disposed, so a disposed task is not re-attached
     * to a heap.
     */
    public final void setHeap(Heap heap) {
        boolean notDisposed;
        notDisposed = this._heap != IconButtons.DISPOSED;
        if (notDisposed) {
            this._heap = heap;
        } else {
            ErrorReporter.fail("Failed requirement.");
        }
    }

    /**
     * Returns:
     * 0 -- added to the heap
     * 1 -- the scheduler state flag is set
     * 2 -- this task was disposed
     */
    public final int timeToSchedule(long now, Heap heap, SchedulerState schedulerState) {
        synchronized (this) {
            if (this._heap != IconButtons.DISPOSED) {
                synchronized (heap) {
                    DelayedTask[] elements = heap.elements;
                    DelayedTask firstTask;
                    if (elements != null) {
                        firstTask = elements[0];
                    } else {
                        firstTask = null;
                    }
                    int stateIndex = SchedulerState.stateIndex;
                    // If the scheduler state int reads 1, the task is left out of the heap and the
                    // method returns 1.
                    if (UnsafeAccess.UNSAFE.getIntVolatile(schedulerState, SchedulerState.stateOffset) != 1) {
                        // An empty heap takes now as its earliest deadline. Otherwise now is
                        // pulled back to the head task's deadline if that is earlier. The stored
                        // earliest deadline only moves forward: with earliest 100 and now 90, now
                        // becomes 100.
                        if (firstTask == null) {
                            heap.earliestDeadline = now;
                        } else {
                            long firstDeadline = firstTask.deadlineNanos;
                            if (firstDeadline - now < 0L) {
                                now = firstDeadline;
                            }
                            long earliest = heap.earliestDeadline;
                            if (now - earliest > 0L) {
                                heap.earliestDeadline = now;
                            } else {
                                now = earliest;
                            }
                        }
                        // Raises this task's deadline to that base before heap.add. For example, a
                        // deadline of 80 against a base of 100 becomes 100.
                        if (this.deadlineNanos - now < 0L) {
                            this.deadlineNanos = now;
                        }
                        heap.add(this);
                        return 0;
                    }
                    return 1;
                }
            }
        }
        return 2;
    }
}
