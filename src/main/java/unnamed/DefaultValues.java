/*
 * Holds shared constants: a plain zero and the long that packRectBits returns for four zeros.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int ZERO;
    public static final long ZERO_PACKED;

    static {
        ZERO = 0;
        ZERO_PACKED = FoxUtilsKt.packRectBits(0, 0, 0, 0);
    }
}
