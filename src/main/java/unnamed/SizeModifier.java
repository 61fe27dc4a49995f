/*
 * Node element for size bounds. f creates a d22 holding the four bounds and the flag, and g copies
 * the same five values into an existing d22. equals and hashCode cover those same five values. Any
 * field added here must be copied in both f and g.
 */
package unnamed;

final class SizeModifier extends NodeElement {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncomingConstraints;

    public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncomingConstraints) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncomingConstraints = enforceIncomingConstraints;
    }

    /**
     * Each set mask bit replaces one bound with NaN: 1 for minWidth, 2 for minHeight, 4 for
     * maxWidth and 8 for maxHeight. This form always sets enforceIncomingConstraints to true.
     * Example: mask 12 keeps both minimums and makes both maximums NaN.
     */
    public SizeModifier(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        this((mask & 1) != 0 ? Float.NaN : minWidth,
                (mask & 2) != 0 ? Float.NaN : minHeight,
                (mask & 4) != 0 ? Float.NaN : maxWidth,
                (mask & 8) != 0 ? Float.NaN : maxHeight,
                true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SizeModifier) {
                SizeModifier other = (SizeModifier) o;
                float otherMinWidth = other.minWidth;
                // Bounds are compared through DimensionValue.areEqual and not with ==, so two NaN bounds can be
                // treated as equal here.
                if (DimensionValue.areEqual(minWidth, otherMinWidth) && DimensionValue.areEqual(minHeight, other.minHeight) && DimensionValue.areEqual(maxWidth, other.maxWidth) && DimensionValue.areEqual(maxHeight, other.maxHeight) && enforceIncomingConstraints == other.enforceIncomingConstraints) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final KeyEventNode f() {
        d22 node = new d22();
        node.t = minWidth;
        node.u = minHeight;
        node.v = maxWidth;
        node.w = maxHeight;
        node.x = enforceIncomingConstraints;
        return node;
    }

    @Override
    public final void g(KeyEventNode target) {
        // target must be a d22, as made by f; any other type fails the cast.
        d22 node = (d22) target;
        node.t = minWidth;
        node.u = minHeight;
        node.v = maxWidth;
        node.w = maxHeight;
        node.x = enforceIncomingConstraints;
    }

    @Override
    public final int hashCode() {
        int h = Float.hashCode(minWidth) * 31;
        int withMinHeight = xc0.a(minHeight, h, 31);
        int withMaxWidth = xc0.a(maxWidth, withMinHeight, 31);
        int withMaxHeight = xc0.a(maxHeight, withMaxWidth, 31);
        // The flag's hash is added last without a further multiplier, after the four bounds have
        // been folded in through xc0.a.
        return Boolean.hashCode(enforceIncomingConstraints) + withMaxHeight;
    }
}
