package unnamed;

/** Stands in for Compose's window metrics spec (compile-only: what the decompiled code calls; nothing runs it). */
public class MetricsSpec {
    public static MetricsSpec INSTANCE;
    public static MetricsParams params;
    public WindowMetricsInfo computeBounds(Object a0, Object a1) { return null; }
}
