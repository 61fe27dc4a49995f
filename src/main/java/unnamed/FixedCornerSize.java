/*
 * A corner size fixed in density-independent units and converted to pixels through the density,
 * whatever the shape's size. Equality and hashing use only that size.
 */
package unnamed;

public final class FixedCornerSize implements CornerSizeSpec {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float toPx(long shapeSize, Density density) {
        return density.toPx(this.size);
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof FixedCornerSize)) {
                return false;
            }
            if (!DimensionValue.areEqual(this.size, ((FixedCornerSize) object).size)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
