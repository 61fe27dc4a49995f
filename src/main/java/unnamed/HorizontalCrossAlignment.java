/*
 * Adapts a horizontal alignment for use as a cross-axis alignment. The offset computation is
 * delegated to it, and equality, hashing and text are based on it.
 */
package unnamed;

public final class HorizontalCrossAlignment extends CrossAlignment {
    public final HorizontalAlignment horizontal;

    public HorizontalCrossAlignment(HorizontalBias horizontalBias) {
        this.horizontal = horizontalBias;
    }

    @Override
    public final int crossOffset(int i, int i2, Frame frame) {
        // The two ints are swapped: crossOffset(a, b, f) calls align(b, a, f).
        return this.horizontal.align(i2, i, frame);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAlignment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.horizontal, ((HorizontalCrossAlignment) obj).horizontal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
    }
}
