package unnamed;

/** Stands in for androidx.window's WindowMetricsCalculator (compile-only: what the decompiled code calls; nothing runs it). */
public class WindowMetricsSource {
    public static final WindowMetricsSource INSTANCE = new WindowMetricsSource();
}
