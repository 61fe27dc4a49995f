/*
 * Blends one float coordinate through pt.combine. The byte mode picks the axis: mode 0 uses the
 * high half of each packed long, and any other value uses the low half.
 */
package unnamed;

public final class FloatBlender {
    public final byte mode;
    public final BlendParams params;

    public FloatBlender(BlendParams params, byte mode) {
        this.mode = mode;
        this.params = params;
    }

    public float blend(float from, TextSelectionSpan to, TextSelectionSpan pt) {
        return switch (this.mode) {
            case 0 -> {
                // Packs half of to's high int as a float into the high half and from into the low
                // half. If the high int is 10, for example, the high float is 5.0F; the low 32
                // bits of the result are read back as the float.
                long packed = (long) Float.floatToRawIntBits((float) ((int) (to.packed() >> 32L)) / 2.0F) << 32 | (long) Float.floatToRawIntBits(from) & 4294967295L;
                yield Float.intBitsToFloat((int) (pt.combine(to, packed) & 4294967295L));
            }
            default -> {
                // Mirrors mode 0: from goes in the high half, half of to's low int goes in the low
                // half, and the high 32 bits of the result are returned.
                long packed = (long) Float.floatToRawIntBits(from) << 32 | (long) Float.floatToRawIntBits((float) ((int) (to.packed() & 4294967295L)) / 2.0F) & 4294967295L;
                yield Float.intBitsToFloat((int) (pt.combine(to, packed) >> 32L));
            }
        };
    }
}
