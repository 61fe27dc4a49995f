/*
 * Computes the horizontal start of a menu from its anchor's bounds. The anchor alignment picks a
 * point along the anchor, and the menu alignment shifts the menu so its own matching point lands
 * there. A fixed offset is then added, negated when the direction is not Ltr. Equality and hashing
 * cover both alignments and the offset.
 */
package unnamed;

public final class HorizontalMenuPosition implements MenuPositionRule {
    public final HorizontalBias menuAlignment;
    public final HorizontalBias anchorAlignment;
    public final int offset;

    public HorizontalMenuPosition(HorizontalBias menuAlignment, HorizontalBias anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int position(IntBounds anchorBounds, long windowSize, int menuWidth, Frame layoutDirection) {
        int width = anchorBounds.width();
        int anchorOffset = this.anchorAlignment.getOffset(0, width, layoutDirection);
        int menuOffset = -this.menuAlignment.getOffset(0, menuWidth, layoutDirection);
        Frame ltr = Frame.Ltr;
        int extraOffset = this.offset;
        // In any direction other than Ltr the extra offset is negated, so the menu moves the other
        // way.
        if (layoutDirection != ltr) {
            extraOffset = -extraOffset;
        }
        return anchorBounds.left + anchorOffset + menuOffset + extraOffset;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HorizontalMenuPosition)) {
                return false;
            }
            HorizontalMenuPosition horizontalMenuPosition = (HorizontalMenuPosition) obj;
            if (!this.menuAlignment.equals(horizontalMenuPosition.menuAlignment) || !this.anchorAlignment.equals(horizontalMenuPosition.anchorAlignment) || this.offset != horizontalMenuPosition.offset) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.offset) + Exceptions.combineHash(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    public final String toString() {
        return "Horizontal(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ", offset=" + this.offset + ")";
    }
}
