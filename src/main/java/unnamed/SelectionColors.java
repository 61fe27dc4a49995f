/*
 * Holds a text selection's handle and background colors as an immutable value with equality and
 * hashing.
 */
package unnamed;

public final class SelectionColors {
    public final long backgroundColor;
    public final long handleColor;

    /**
     * Takes handleColor first, the reverse of the field declaration order.
     */
    public SelectionColors(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        // handleColor is compared through PackedValues.equalsValue, backgroundColor with plain ==.
        return PackedValues.equalsValue(this.handleColor, selectionColors.handleColor) && this.backgroundColor == selectionColors.backgroundColor;
    }

    public final int hashCode() {
        // For example, handleColor 1 and backgroundColor 2 hash to 2 + 1 * 31 = 33.
        return Long.hashCode(this.backgroundColor) + (Long.hashCode(this.handleColor) * 31);
    }
}
