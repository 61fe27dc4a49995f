package unnamed;

/** Stands in for Compose's VelocityTracker (its two axes) (compile-only: what the decompiled code calls; nothing runs it). */
public class MotionTracker {
    public AxisTracker xTracker = new AxisTracker();
    public AxisTracker yTracker = new AxisTracker();
}
