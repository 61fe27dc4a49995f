package unnamed;

/** Stands in for Compose's semantics record (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticsRecord {
    public SemanticsRecord(Object a0, int a1, Object a2, Object a3) {
    }
}
