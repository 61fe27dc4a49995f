package unnamed;

/** Stands in for Compose's Color equality under the name ButtonColors calls it by (alias holder of PackedValues). */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static boolean equalsColor(long a, long b) {
        return PackedValues.equalsValue(a, b);
    }
}
