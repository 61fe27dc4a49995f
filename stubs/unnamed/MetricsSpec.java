package unnamed;

/** Stands in for androidx.window's window-metrics calculator by API level, and its parameters (compile-only: what the decompiled code calls; nothing runs it). */
public class MetricsSpec {
    public static final MetricsSpec INSTANCE = new MetricsSpec();
    public static final MetricsParams params = new MetricsParams();

    /**
     * Ignores both arguments and returns a new empty WindowMetricsInfo, while androidx.window's
     * calculator measures the window.
     */
    public WindowMetricsInfo computeBounds(android.content.Context context, Object options) { return new WindowMetricsInfo(); }
}
