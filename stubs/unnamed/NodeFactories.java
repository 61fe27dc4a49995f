package unnamed;

/** ComposeUiNode.Constructor as ScreenLambda names it: LayoutNode's constructor. */
public final class NodeFactories {
    private NodeFactories() {
    }

    public static final kotlin.jvm.functions.Function0 constructor = LayoutNode.CONSTRUCTOR;

    public static final NodeConstructor Constructor = LayoutNode::new;
}
