/*
 * Value type for a fixed touch-bounds expansion: start 10, top 40, end 10, bottom 40, aware of
 * layout direction. It has no fields, so every instance equals every other and all of them share
 * one hash code.
 */
package unnamed;

public final class TouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchBoundsExpansion)) {
            return false;
        }
        return DimensionValue.areEqual(10.0f, 10.0f) && DimensionValue.areEqual(40.0f, 40.0f) && DimensionValue.areEqual(10.0f, 10.0f) && DimensionValue.areEqual(40.0f, 40.0f) && true == true;
    }

    @Override
    public final int hashCode() {
        // The hash chains the four constants with the multiplier 31 and adds the hash of true, so
        // the result never changes.
        return Boolean.hashCode(true) + Exceptions.combineHash(40.0f, Exceptions.combineHash(10.0f, Exceptions.combineHash(40.0f, Float.hashCode(10.0f) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String start = DimensionValue.format(10.0f);
        String top = DimensionValue.format(40.0f);
        String end = DimensionValue.format(10.0f);
        String bottom = DimensionValue.format(40.0f);
        StringBuilder p = Exceptions.builderOf("DpTouchBoundsExpansion(start=", start, ", top=", top, ", end=");
        p.append(end);
        p.append(", bottom=");
        p.append(bottom);
        p.append(", isLayoutDirectionAware=");
        p.append(true);
        p.append(')');
        return p.toString();
    }
}
