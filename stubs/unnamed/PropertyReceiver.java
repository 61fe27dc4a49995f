package unnamed;

/** Stands in for Compose's SemanticsPropertyReceiver (compile-only: what the decompiled code calls; nothing runs it). */
public class PropertyReceiver {
    public Object set(Object a0, Object a1) { return null; }
}
