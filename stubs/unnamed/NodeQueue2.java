package unnamed;

/** Stands in for Compose's MutableVector (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeQueue2 {
    public int size;
    public NodeQueue2(Object a0) {
    }
    public Object addAll(Object a0, Object a1) { return null; }
    public Object removeAt(int a0) { return null; }
}
