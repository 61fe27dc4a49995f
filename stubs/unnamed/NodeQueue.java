package unnamed;

/** Stands in for Compose's MutableVector (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeQueue {
    public Object[] items;
    public int size;
    public Object clear() { return null; }
    public EmojiHelper get(int a0) { return null; }
}
