package unnamed;

/** Stands in for Compose's MutableVector of nodes (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeQueue<T> {
    public Object[] items = new Object[0];
    public int size;
    public void clear() { size = 0; }
    public Object get(int a0) { return null; }
}
