package unnamed;

/** Stands in for androidx.window's WindowMetrics (compile-only: what the decompiled code calls; nothing runs it). */
public class WindowMetricsInfo {
    /**
     * Always an empty Rect, unlike androidx.window's real window bounds.
     */
    public android.graphics.Rect getBounds() { return new android.graphics.Rect(); }
}
