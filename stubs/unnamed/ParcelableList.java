package unnamed;

/** Stands in for Compose's list (compile-only: what the decompiled code calls; nothing runs it). */
public class ParcelableList {
    public Object get(int a0) { return null; }
    public boolean isEmpty() { return false; }
    public int size() { return 0; }
}
