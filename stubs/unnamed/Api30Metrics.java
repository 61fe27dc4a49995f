package unnamed;

/** Stands in for Compose's window metrics calculator API30 (compile-only: what the decompiled code calls; nothing runs it). */
public class Api30Metrics {
    public static MetricsSpec INSTANCE;
}
