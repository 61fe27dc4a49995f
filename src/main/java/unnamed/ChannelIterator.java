/*
 * Iterates a segmented channel with suspension. hasNext claims the next receive slot and then
 * finds a value, finds the channel closed, or suspends the caller until a sender fills that slot;
 * next returns what hasNext stored. The two methods share the state field, so each next must
 * follow a hasNext that returned true, and a second hasNext before next only reports the value
 * already held. While the caller is suspended, this iterator is the cell's waiter, and
 * onCancellation passes cell cleanup on to the stored continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.internal.Symbol;

public final class ChannelIterator implements SegmentWaiter {
    /**
     * The caller suspended in hasNext while this iterator sits in a cell as its waiter; it is
     * cleared once that caller is resumed.
     */
    public ResumableContinuation continuation;
    public final JobHandle channel;
    /**
     * NO_VALUE when nothing is held, CLOSED once the channel was found closed, otherwise the
     * element that was received but not yet returned by next.
     */
    public Object state;

    public ChannelIterator(JobHandle channel) {
        this.channel = channel;
        this.state = ChannelSymbols.NO_VALUE;
    }

    @Override
    public final void onCancellation(SegmentNode segment, int index) {
        ResumableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.onCancellation(segment, index);
        }
    }

    public final Object hasNext(ContinuationImpl frame) {
        Object state = this.state;
        Symbol noValue = ChannelSymbols.NO_VALUE;
        // A value is already held from an earlier hasNext, so no new slot is claimed.
        if (state != noValue && state != ChannelSymbols.CLOSED) {
            return true;
        }
        AtomicReferenceFieldUpdater segmentUpdater = JobHandle.RECEIVE_SEGMENT;
        JobHandle jobHandle = this.channel;
        CellSegment segment = (CellSegment) segmentUpdater.get(jobHandle);
        while (true) {
            // Closure is checked before each claim: a normal close ends iteration with false, and
            // a close with a cause rethrows that cause.
            if (jobHandle.isClosedForReceive()) {
                this.state = ChannelSymbols.CLOSED;
                Throwable cause = jobHandle.closeCause();
                if (cause == null) {
                    return false;
                }
                int mode = StackRecovery.mode;
                throw sneakyThrow(cause);
            }
            // The atomic increment gives each receiver its own cell index, which is split into a
            // segment id and a cell within that segment; if the segment size were 32, index 70
            // would be cell 6 of segment 2.
            long andIncrement = JobHandle.RECEIVERS.getAndIncrement(jobHandle);
            long segmentId = andIncrement / ChannelSymbols.SEGMENT_SIZE;
            int cellIndex = (int) (andIncrement % ChannelSymbols.SEGMENT_SIZE);
            if (segment.id != segmentId) {
                CellSegment found = jobHandle.findSegment(segmentId, segment);
                // When findSegment returns null, the loop claims a fresh index and retries; the
                // index just taken is not used again.
                if (found == null) {
                    continue;
                }
                segment = found;
            }
            // This first attempt passes no waiter, so it returns a value, FAILED or
            // SUSPENDED_NO_WAITER; a plain SUSPENDED is reported as unreachable below.
            Object result = jobHandle.updateCell(segment, cellIndex, andIncrement, null);
            Symbol suspended = ChannelSymbols.SUSPENDED;
            if (result != suspended) {
                Symbol failed = ChannelSymbols.FAILED;
                if (result == failed) {
                    // FAILED means this cell gave the receiver nothing, and the loop goes on to
                    // claim the next index; earlier segments are cleaned only when the index lies
                    // below bufferEnd.
                    if (andIncrement < jobHandle.bufferEnd()) {
                        segment.cleanPrevious();
                    }
                } else if (result == ChannelSymbols.SUSPENDED_NO_WAITER) {
                    // Nothing is ready yet, so a cancellable continuation is made for the caller
                    // and stored before the second updateCell, which may install this iterator as
                    // the cell's waiter.
                    ResumableContinuation cont = ContinuationSupport.obtainCancellable(CoroutineIntercepts.intercepted(frame));
                    resumed:
                    try {
                        this.continuation = cont;
                        Object result2 = jobHandle.updateCell(segment, cellIndex, andIncrement, this);
                        // Registered as waiter: onCancellation hands the segment and cell to the
                        // stored continuation so a cancelled wait can release its cell, and the
                        // caller then suspends through getResult.
                        if (result2 == suspended) {
                            onCancellation(segment, cellIndex);
                        } else {
                            if (result2 == failed) {
                                if (andIncrement < jobHandle.bufferEnd()) {
                                    segment.cleanPrevious();
                                }
                                // Retries with this iterator as waiter, like the outer loop, but
                                // it resumes the stored continuation instead of returning: false
                                // or the close cause when the channel is closed, and TRUE once a
                                // value is stored in state.
                                AtomicReferenceFieldUpdater segmentUpdater2 = JobHandle.RECEIVE_SEGMENT;
                                jobHandle = this.channel;
                                CellSegment segment2 = (CellSegment) segmentUpdater2.get(jobHandle);
                                while (true) {
                                    if (jobHandle.isClosedForReceive()) {
                                        ResumableContinuation waiting = this.continuation;
                                        this.continuation = null;
                                        this.state = ChannelSymbols.CLOSED;
                                        Throwable cause2 = jobHandle.closeCause();
                                        if (cause2 == null) {
                                            waiting.resumeWith(Boolean.FALSE);
                                        } else {
                                            waiting.resumeWith(new FailureResult(cause2));
                                        }
                                        break resumed;
                                    } else {
                                        long andIncrement2 = JobHandle.RECEIVERS.getAndIncrement(jobHandle);
                                        long segmentId2 = andIncrement2 / ChannelSymbols.SEGMENT_SIZE;
                                        int cellIndex2 = (int) (andIncrement2 % ChannelSymbols.SEGMENT_SIZE);
                                        if (segment2.id != segmentId2) {
                                            CellSegment found2 = jobHandle.findSegment(segmentId2, segment2);
                                            if (found2 == null) {
                                                continue;
                                            }
                                            segment2 = found2;
                                        }
                                        Object result3 = jobHandle.updateCell(segment2, cellIndex2, andIncrement2, this);
                                        if (result3 == ChannelSymbols.SUSPENDED) {
                                            onCancellation(segment2, cellIndex2);
                                            break resumed;
                                        }
                                        if (result3 != ChannelSymbols.FAILED) {
                                            if (result3 == ChannelSymbols.SUSPENDED_NO_WAITER) {
                                                // A waiter was passed in this call, so
                                                // SUSPENDED_NO_WAITER is not an acceptable answer
                                                // here.
                                                throw new IllegalStateException("unexpected");
                                            }
                                            segment2.cleanPrevious();
                                            this.state = result3;
                                            this.continuation = null;
                                            break;
                                        }
                                        if (andIncrement2 < jobHandle.bufferEnd()) {
                                            segment2.cleanPrevious();
                                        }
                                    }
                                }
                            } else {
                                segment.cleanPrevious();
                                this.state = result2;
                                this.continuation = null;
                            }
                            cont.resume(Boolean.TRUE, null);
                        }
                    } catch (Throwable e) {
                        cont.releaseClaim();
                        throw e;
                    }
                    return cont.getResult();
                } else {
                    // A value was there at once: earlier segments are cleaned, the value stays in
                    // state for next, and hasNext returns true without suspending.
                    segment.cleanPrevious();
                    this.state = result;
                    return true;
                }
            } else {
                ErrorReporter.fail("unreachable");
                return null;
            }
        }
    }

    public final Object next() {
        Object state = this.state;
        // Taking the value resets state to NO_VALUE, so each value is returned once, and a further
        // next fails until hasNext runs again.
        if (state != ChannelSymbols.NO_VALUE) {
            this.state = ChannelSymbols.NO_VALUE;
            if (state != ChannelSymbols.CLOSED) {
                return state;
            }
            // After a close, next throws the channel's receive exception whether or not the close
            // had a cause.
            Throwable cause = this.channel.receiveException();
            int mode = StackRecovery.mode;
            throw sneakyThrow(cause);
        }
        ErrorReporter.fail("`hasNext()` has not been invoked");
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
