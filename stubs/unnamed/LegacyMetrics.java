package unnamed;

/** Stands in for androidx.window's window-metrics calculator (API below 30) (compile-only: what the decompiled code calls; nothing runs it). */
public class LegacyMetrics {
    public static final MetricsSpec INSTANCE = MetricsSpec.INSTANCE;
}
