package unnamed;

/** Stands in for Compose's SemanticsConfiguration map (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticsPropertyMap {
    public boolean contains(Object a0) { return false; }
    public Object getOrNull(Object a0) { return null; }
    public Object get(Object a0) { return null; }
    public Object put(Object a0, Object a1) { return null; }
}
