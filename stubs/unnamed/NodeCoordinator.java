package unnamed;

/** Stands in for Compose's NodeCoordinator (its node and size) (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeCoordinator {
    public Rect2 getBounds() { return Rect2.ZERO; }
    public Rect2 localBoundingBoxOf(NodeCoordinator source, boolean clip) { return Rect2.ZERO; }
    public long size;
    public KeyEventNode getNode() { return null; }
    public wx0 layoutNode;
    public Object layer;
    /**
     * Always false here, while a Compose coordinator reports whether its tail node is attached.
     */
    public boolean isAttached() { return false; }
    public void invalidateLayer(boolean force) { }
}
