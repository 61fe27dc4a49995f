package unnamed;

/** Stands in for Compose's LayoutNode (LayoutNode extends it) (compile-only: what the decompiled code calls; nothing runs it). */
public class wx0 {
    public Frame layoutDirection = Frame.Ltr;
    public Density density = dp -> dp;
    /** Its owner (s) and layout delegate (L), under their shrunk names (compile-only). */
    public bh1 s;
    public final LayoutNodeDelegate L = new LayoutNodeDelegate();
    /** The lookahead pieces of a layout node (compile-only): its pass, scope, measure holder, intrinsics policy and children. */
    public final LayoutDelegateHolder layoutDelegate = new LayoutDelegateHolder(new LookaheadPassDelegate(this));
    public final NodeScope nodeScope = new NodeScope();
    public final MeasureResultHolder measureHolder = new MeasureResultHolder();
    public MeasurePolicyHolder getOwner() { return new MeasurePolicyHolder(this); }
    public NodeQueue2 getChildren() { return new NodeQueue2(new Object[0]); }
    /** Its semantics id, node chain, parent, placement, deactivation and semantics configuration (compile-only). */
    public int id;
    public final NodeChain nodes = new NodeChain();
    public boolean isDeactivated;
    public LayoutNode getParent() { return this instanceof LayoutNode ? ((LayoutNode) this).parent : null; }
    /**
     * Always false here, and the child lists are always empty, unlike a real LayoutNode.
     */
    public boolean isPlaced() { return false; }
    public SemanticsEntities getSemanticsConfig() { return null; }
    public NodeQueue2 getZSortedChildren() { return new NodeQueue2(new Object[0]); }
    public Object G() { return null; }
    public boolean I() { return false; }
    public Object T(boolean a0) { return null; }
    public Object V(boolean a0) { return null; }
    public static Object W(Object a0, boolean a1, int a2) { return null; }
    /**
     * invalidate and requestRemeasure do nothing here, whereas LayoutNode's schedule a redraw and
     * a remeasure.
     */
    public void invalidate() { }
    public boolean isAttached;
    public boolean isAttached() { return isAttached; }
    public Object throwFailure(Throwable e) { throw new IllegalStateException(e); }
    public static void requestUpdate(wx0 node, boolean force, int defaults) { }
    public void requestRemeasure() { }
}
