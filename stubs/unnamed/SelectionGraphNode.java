package unnamed;

/** Stands in for a selectable node's edges (compile-only: what the decompiled code calls; nothing runs it). */
public class SelectionGraphNode {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
