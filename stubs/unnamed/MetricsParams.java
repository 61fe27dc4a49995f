package unnamed;

/** Stands in for Compose's window metrics params (compile-only: what the decompiled code calls; nothing runs it). */
public class MetricsParams {
    public Object options;
}
