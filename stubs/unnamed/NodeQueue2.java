package unnamed;

/** Stands in for Compose's MutableVector (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeQueue2 {
    public Object[] content = new Object[0];
    public Object[] items = content;
    /**
     * Only counts the item and stores nothing, while MutableVector.add puts it into content.
     */
    public void add(Object item) { size++; }
    public int size;
    public NodeQueue2(Object[] content) {
    }
    public void addAll(int index, java.util.List items) { size += items.size(); }
    public Object removeAt(int index) { size--; return null; }
}
