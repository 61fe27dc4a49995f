package unnamed;

/** Stands in for Compose's Color (a packed long, here also boxed) and its companion's colours; nothing is drawn. */
public final class ColorValue {
    public static final long UNSPECIFIED = 16L;
    public static final long unset = UNSPECIFIED;
    public static final long DEFAULT_TINT = 0xFF000000L << 32;
    public static final long Black = DEFAULT_TINT;
    public static final long iconColor = Black;
    public static final long transparent = 0L;

    /** A boxed colour. */
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** Color(argb): the ARGB int in the upper bits, as Compose packs sRGB colours. */
    public static long fromInt(int argb) {
        return ((long) argb) << 32;
    }

    /** Color.copy(alpha). */
    public static long withAlpha(float alpha, long color) {
        int argb = (int) (color >>> 32);
        // Alpha is not clamped: 1.5 rounds to 383, leaving 0x7F as alpha; Compose clamps to 0..1
        // first.
        return fromInt((Math.round(alpha * 255) << 24) | (argb & 0xFFFFFF));
    }

    /** Color.alpha and Color.copy(alpha) of a packed color. */
    public static float alpha(long color) {
        return ((color >>> 56) & 0xFF) / 255f;
    }

    public static long copyWithAlpha(float alpha, long color) {
        return withAlpha(alpha, color);
    }
}
