package unnamed;

/** Stands in for Compose's WindowMetrics (compile-only: what the decompiled code calls; nothing runs it). */
public class WindowMetricsInfo {
    public Object getBounds() { return null; }
}
