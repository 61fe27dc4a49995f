package unnamed;

/** Stands in for androidx.window's window-metrics calculator (API 34) (compile-only: what the decompiled code calls; nothing runs it). */
public class Api34Metrics {
    public static final MetricsSpec INSTANCE = MetricsSpec.INSTANCE;
}
