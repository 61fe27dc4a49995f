package unnamed;

/** Stands in for Compose's Density: dp to px (Density(context) is the display's). */
public interface Density {
    float toPx(float dp);

    /** The density and font scale under their shrunk names. */
    default float b() {
        return toPx(1f);
    }

    /**
     * The font scale is fixed at 1 in this stub, while Compose's Density(context) takes it from
     * the configuration's fontScale.
     */
    default float n() {
        return 1f;
    }

    /** roundToPx. */
    default int toPixels(float dp) {
        return Math.round(toPx(dp));
    }

    /** DpSize to Size (packed floats). */
    default long toSize(long dpSize) {
        float w = toPx(Float.intBitsToFloat((int) (dpSize >> 32)));
        float h = toPx(Float.intBitsToFloat((int) dpSize));
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }

    /** Size (packed ints) to DpSize (packed floats). */
    default long toDpSize(long size) {
        float scale = toPx(1f);
        float w = (int) (size >> 32) / scale;
        float h = (int) size / scale;
        return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xFFFFFFFFL);
    }

    /** Density(context): the display's density (DensityProvider.of hands on to this). */
    static Density of(android.content.Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp -> dp * density;
    }
}
