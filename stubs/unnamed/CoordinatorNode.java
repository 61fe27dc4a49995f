package unnamed;

/** Stands in for Compose's NodeCoordinator (its bounds) (compile-only: what the decompiled code calls; nothing runs it). */
public class CoordinatorNode {
    public Rect2 toBounds() { return Rect2.EMPTY; }
    public Rect2 boundsIn(CoordinatorNode coordinator, boolean clip) { return Rect2.EMPTY; }
}
