package unnamed;

/** Stands in for Compose's window metrics calculator API34 (compile-only: what the decompiled code calls; nothing runs it). */
public class Api34Metrics {
    public static MetricsSpec INSTANCE;
}
