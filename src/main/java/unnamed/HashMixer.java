/*
 * Each step adds a value's hash code to the running hash and multiplies the sum by the factor,
 * wrapping on int overflow; for example, hash 1, factor 31 and true give (1 + 1231) * 31 = 38192.
 */
package unnamed;

import java.util.List;

/**
 * Hash steps the shrinker outlined from data-class hashCode methods: (hash + value's hash) * factor.
 */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixList(List value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
