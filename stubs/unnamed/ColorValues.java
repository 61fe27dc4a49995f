package unnamed;

/** Stands in for Compose's Color companion (compile-only: what the decompiled code calls; nothing runs it). */
public class ColorValues {
    /** Color.Unspecified. */
    public static long defaultColor = ColorValue.UNSPECIFIED;
    public static long fallback;
    public static int size;
    public long value;
    /**
     * The argument is dropped and value stays 0, unlike Compose's Color, which holds the packed
     * colour it is given.
     */
    public ColorValues(long a0) {
    }
    public static int unset;
    /** Color.copy(alpha) (compile-only: ThemeDefaults). */
    public static long alpha(float alpha, long color) { return color; }
}
