package unnamed;

/** Stands in for Compose's scroll observation (compile-only: what the decompiled code calls; nothing runs it). */
public class ScrollObservation {
    public Object horizontal;
    public Float lastX;
    public Float lastY;
    public Object nodeId;
    public Object vertical;
}
