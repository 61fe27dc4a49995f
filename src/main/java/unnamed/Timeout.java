/*
 * Keeps an optional absolute deadline and a relative timeout, with setters that return this for
 * chaining. throwIfReached checks for thread interruption before the deadline. timeout() is the
 * only setter that takes milliseconds.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * An optional deadline and a timeout, both in nanoseconds, for blocking
 * operations.
 */
public class Timeout {
    public static final NoTimeout NONE = new NoTimeout();

    public boolean hasDeadline;
    public long deadlineNanos;

    public long timeoutNanos;

    public Timeout() {
    }

    public Timeout clearDeadline() {
        hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        timeoutNanos = 0;
        return this;
    }

    public long deadlineNanoTime() {
        if (hasDeadline) {
            return deadlineNanos;
        }
        // The missing deadline is reported through ErrorReporter; 0 is returned only if that call
        // returns.
        ErrorReporter.illegalState("No deadline");
        return 0;
    }

    public Timeout deadline(long deadlineNanos) {
        hasDeadline = true;
        this.deadlineNanos = deadlineNanos;
        return this;
    }

    public boolean hasDeadlineSet() {
        return hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }

        // Subtracting before comparing keeps the check correct if nanoTime wraps; for example, a
        // deadline of 100 at nanoTime 150 gives -50, so the deadline has been reached.
        if (hasDeadline && deadlineNanos - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public Timeout timeout(long timeout) {
        TimeUnit receiver = TimeUnit.MILLISECONDS;
        if (timeout >= 0) {
            // Converted to nanoseconds, so timeout(2) stores 2,000,000; a negative value is
            // reported instead and null is returned if that report returns.
            this.timeoutNanos = receiver.toNanos(timeout);
            return this;
        }
        ErrorReporter.illegalArgument("timeout < 0: ", timeout);
        return null;
    }

}
