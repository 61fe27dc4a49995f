package unnamed;

/** Stands in for androidx.window's metrics parameters (compile-only: what the decompiled code calls; nothing runs it). */
public class MetricsParams {
    public Object options;
}
