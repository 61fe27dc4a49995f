/*
 * Describes a text node setup made of style, mode and count. create builds a StyledTextNode from
 * it, and update copies it into an existing node, resolving the style for the node's layout
 * direction and asking for remeasurement only when a field differs. equals and hashCode use the
 * same three fields.
 */
package unnamed;

final class LayoutElement extends NodeElement {
    public final TextLayoutParams style;
    public final byte mode;
    public final int count;

    public LayoutElement(TextLayoutParams style, int mode, int count) {
        this.style = style;
        // mode is stored as a byte, so values outside -128..127 wrap around; for example 300
        // becomes 44.
        this.mode = (byte) mode;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LayoutElement) {
                LayoutElement element = (LayoutElement) other;
                if (Intrinsics.areEqual(this.style, element.style) && this.mode == element.mode && this.count == element.count) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final KeyEventNode create() {
        StyledTextNode node = new StyledTextNode();
        node.style = this.style;
        node.mode = this.mode;
        node.count = this.count;
        // A new node starts with both cached values at -1.
        node.cachedMin = -1;
        node.cachedMax = -1;
        return node;
    }

    @Override
    public final void update(KeyEventNode keyEventNode) {
        StyledTextNode node = (StyledTextNode) keyEventNode;
        TextLayoutParams currentStyle = node.style;
        TextLayoutParams newStyle = this.style;
        // Leaving the node alone when all fields match avoids resolving the style again and
        // invalidating measurement on every recomposition.
        if (!Intrinsics.areEqual(currentStyle, newStyle) || node.mode != this.mode || node.count != this.count) {
            node.style = newStyle;
            node.mode = this.mode;
            node.count = this.count;
            node.resolvedStyle = TextStyles.resolveDefaults(newStyle, OverlayLookup.requireLayoutNode(node).layoutDirection);
            node.invalidated = true;
            CancelChecks.invalidateMeasurement(node);
        }
    }

    @Override
    public final int hashCode() {
        // For a style hash h, mode 1 and count 2, this gives (h*31+1)*31+2.
        return (((this.style.hashCode() * 31) + this.mode) * 31) + this.count;
    }
}
