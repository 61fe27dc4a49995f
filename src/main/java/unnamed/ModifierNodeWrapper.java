/*
 * A delegating node also typed as a pointer-input, focus-event and touch-bounds node.
 */
package unnamed;

public final class ModifierNodeWrapper extends DelegatingNodeBase implements PointerInputNode, FocusEventNode, TouchBoundsNode {
    public mi0Holder unusedPlaceholder;
}
