/*
 * A node that, when given a bounds source, finds the pointer-icon holder registered under
 * POINTER_ICON_KEY and passes that holder's icon to the shared PointerIconController. It does
 * nothing if no holder is found, and it substitutes Arrangement.DEFAULT for a null bounds source.
 */
package unnamed;

public final class PointerHoverIconNode extends AbstractDragController {
    @Override
    public final void setBoundsSource(BoundsSource boundsSource) {
        PointerIconHolder pointerIconHolder = (PointerIconHolder) ComparisonUtils.findNode(this, NodeKeys.POINTER_ICON_KEY);
        if (pointerIconHolder != null) {
            PointerIconModifier pointerIconModifier = (PointerIconModifier) pointerIconHolder;
            if (boundsSource == null) {
                BoundsSource.Companion.getClass();
                boundsSource = Arrangement.DEFAULT;
            }
            PointerIconController.INSTANCE.setIcon(pointerIconModifier.icon, boundsSource);
        }
    }

    @Override
    public final Object getTypeName() {
        // This string is the name the node reports as its type.
        return "androidx.compose.ui.input.pointer.PointerHoverIcon";
    }

    public PointerHoverIconNode(IconOwner nodeContext, BoundsAnchor nodeState) {
        super(nodeContext, nodeState);
    }
}
