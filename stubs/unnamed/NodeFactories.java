package unnamed;

/** ComposeUiNode.Constructor as ScreenLambda names it: LayoutNode's constructor. */
public final class NodeFactories {
    private NodeFactories() {
    }

    public static final ComposeCallback constructor = new ComposeCallback((byte) 0);

    public static final NodeConstructor Constructor = LayoutNode::new;
}
