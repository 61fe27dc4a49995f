/*
 * A BaseNode subclass that only forwards its interaction sink and flag to the base.
 */
package unnamed;

public class ScrollableNode extends BaseNode implements NodeContract {
    public ScrollableNode(InteractionSink interactionSource, boolean isBanner) {
        super(interactionSource, isBanner);
    }
}
