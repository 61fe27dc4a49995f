package unnamed;

/** Stands in for Compose's packFloats: two floats in one long (the first in the high bits). */
public final class FloatPacker {
    private FloatPacker() {
    }

    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }
}
