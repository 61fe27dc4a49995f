package unnamed;

/** Stands in for Compose's NodeCoordinator (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeCoordinator {
    public int size;
    public Object getNode() { return null; }
}
