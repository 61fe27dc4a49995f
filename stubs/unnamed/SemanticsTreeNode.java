package unnamed;

/** Stands in for Compose's SemanticsNode (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticsTreeNode {
    public SemanticsEntities config;
    public CoordinatorNode coordinatorForBounds() { return null; }
    public java.util.List getChildren(boolean a0, boolean a1) { return java.util.Collections.emptyList(); }
    public LayoutNode layoutNode;
}
