package unnamed;

/** Stands in for Compose's window metrics legacy (compile-only: what the decompiled code calls; nothing runs it). */
public class LegacyMetrics {
    public static MetricsSpec INSTANCE;
}
