package unnamed;

/** Stands in for Compose's MutableVector (compile-only: what the decompiled code calls; nothing runs it). */
public class ObjectVector {
    public Object[] content = new Object[0];
    public int size;
    /**
     * Removes nothing and returns null, while MutableVector.removeAt shifts the element out and
     * returns it.
     */
    public Object removeAt(int a0) { return null; }
}
