package unnamed;

/** Stands in for an accessibility scroll observation (its axis ranges and last values) (compile-only: what the decompiled code calls; nothing runs it). */
public class ScrollObservation {
    public ScrollAxis horizontal;
    public ScrollAxis vertical;
    public Float lastX;
    public Float lastY;
    public Object nodeId;
}
