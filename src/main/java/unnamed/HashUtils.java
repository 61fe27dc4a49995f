/*
 * The same add-then-multiply step for any object or a long. A null object throws, and a long
 * hashes as its two halves XORed together.
 */
package unnamed;

/**
 * Hash steps the shrinker outlined from data-class hashCode methods: (hash + value's hash) * factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combine(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
