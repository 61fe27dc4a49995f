package unnamed;

/** Stands in for androidx.window's window-metrics calculator (API 30 to 33) (compile-only: what the decompiled code calls; nothing runs it). */
public class Api30Metrics {
    public static final MetricsSpec INSTANCE = MetricsSpec.INSTANCE;
}
