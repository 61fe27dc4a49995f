/*
 * Two static methods that only throw, for points Kotlin code treats as impossible; neither
 * returns.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

/**
 * Throw helpers of Kotlin code merged into one class by the shrinker: a Nothing-returning call that
 * returned, and the else branch of an exhaustive when. Each throws.
 */
public final class Errors {
    private Errors() {
    }

    public static void nothingValue() {
        throw new KotlinNothingValueException();
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
