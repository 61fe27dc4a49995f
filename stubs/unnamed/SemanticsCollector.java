package unnamed;

/** Stands in for Compose's semantics node collector list (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticsCollector {
    public Object add(Object a0) { return null; }
}
