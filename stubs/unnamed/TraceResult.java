package unnamed;

/** Stands in for Compose's composition trace result (compile-only: what the decompiled code calls; nothing runs it). */
public class TraceResult {
    public TraceResult(Object a0, Object a1) {
    }
}
