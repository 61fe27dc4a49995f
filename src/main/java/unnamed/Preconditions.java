/*
 * Both static methods always throw IllegalStateException with the given message and never return
 * normally; the private constructor leaves the class with no instances.
 */
package unnamed;

/**
 * Throw helpers of a failed Kotlin check() merged into one class by the shrinker.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
