/*
 * Static methods that only throw, plus a one-argument callback that does nothing. The throwers
 * differ only in exception type and message, and nothing is kept between calls.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers of Kotlin code merged into one class by the shrinker: a failed check or error()
 * (IllegalStateException), a failed require (IllegalArgumentException) and the else branch of an
 * exhaustive when (NoWhenBranchMatchedException). Each throws; the callers' return after it is
 * never reached.
 */
public final class ErrorReporter implements kotlin.jvm.functions.Function1 {
    private ErrorReporter() {
    }

    /**
     * All four no-argument forms throw NoWhenBranchMatchedException without a message.
     */
    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void fail() {
        throw new NoWhenBranchMatchedException();
    }

    public static void report() {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportUnexpected() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The one-argument forms throw IllegalStateException carrying the message exactly as given.
     */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message, long value) {
        // The value is appended directly, so ("count must be positive: ", -1) gives "count must be
        // positive: -1".
        throw new IllegalArgumentException(message + value);
    }

    public static void reportRestricted(String message) {
        throw new IllegalArgumentException(message);
    }

    // The shrinker also merged lambdas into this class (helper "screens"): kind 28 is MainActivity's answer to the
    // notification permission request, which needs no action.
    public ErrorReporter(byte kind) {
    }

    @Override
    public Object invoke(Object granted) {
        // Returns Unit whatever the answer, granted or not.
        return kotlin.Unit.INSTANCE;
    }

    /** Compose's snapshot-reuse error, merged here by the shrinker. */
    public static void reportReuse(Object snapshot, String message) {
        // The snapshot's toString follows the message with no separator.
        throw new IllegalStateException(message + snapshot);
    }
}
