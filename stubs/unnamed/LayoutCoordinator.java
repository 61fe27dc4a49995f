package unnamed;

/** Stands in for Compose's NodeCoordinator (its layer's last shape, clip and bounds) (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutCoordinator {
    public Rect2 lastBounds;
    public boolean lastClip;
    public Rect2 lastIntBounds;
    public Object lastShape;
    public wx0 layoutNode;
    public boolean outlineReady;
    public static LayerProps sharedLayer;
}
