package unnamed;

/** Stands in for Compose's VelocityTracker (compile-only: what the decompiled code calls; nothing runs it). */
public class MotionTracker {
    public Object xTracker;
    public Object yTracker;
}
