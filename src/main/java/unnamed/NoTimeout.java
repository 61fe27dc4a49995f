/*
 * Timeout that ignores every setting: timeout and deadline return this unchanged, and
 * throwIfReached never throws.
 */
package unnamed;

/**
 * Timeout.NONE, as okio has it: no deadline and no timeout, and setting either does nothing.
 */
public final class NoTimeout extends Timeout {
    @Override
    public Timeout timeout(long timeout) {
        return this;
    }

    @Override
    public Timeout deadline(long deadlineNanos) {
        return this;
    }

    @Override
    public void throwIfReached() {
    }
}
