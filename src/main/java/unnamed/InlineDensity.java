package unnamed;

public abstract class InlineDensity {
    /**
     * Both halves of UNSPECIFIED are NaN bits, so comparing with == on floats is always false.
     * Test the packed long instead.
     */
    public static final long UNSPECIFIED = pack(Float.NaN, Float.NaN);
    public static final int zero = 0;

    /** Packs density into the high 32 bits and font scale into the low 32 bits. */
    public static long pack(float density, float fontScale) {
        long densityBits = Float.floatToRawIntBits(density);
        // The mask stops a negative fontScale's sign extension from overwriting the density bits.
        return Float.floatToRawIntBits(fontScale) & 0xffffffffL | densityBits << 32;
    }

    public static String toString(long packed) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (packed >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (packed & 4294967295L)) + ')';
    }
}
