package unnamed;

/** Stands in for Compose's VelocityTracker1D (compile-only: what the decompiled code calls; nothing runs it). */
public class AxisTracker {
    /**
     * Records nothing, unlike VelocityTracker1D.
     */
    public void addPoint(float a0, long a1) { }
    public void addDataPoint(float a0, long a1) { addPoint(a0, a1); }
}
