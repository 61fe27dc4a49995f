package unnamed;

/** Stands in for Compose's node tracker (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeTracker {
    public Object markDirty(Object a0) { return null; }
}
