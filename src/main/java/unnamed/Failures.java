/*
 * Static throwers for standard exceptions. Each method is declared void but never returns
 * normally, so a call ends the caller's path at that point. illegalState and throwIllegalState
 * behave the same, and either may be used.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers of Kotlin code merged into one class by the shrinker. Each throws; the callers'
 * return after it is never reached.
 */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
