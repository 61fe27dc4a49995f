package unnamed;

/** Stands in for Compose's Rect (as a selectable's bounds) (compile-only: what the decompiled code calls; nothing runs it). */
public class BoundsRect {
    /**
     * Keeps none of the edges, unlike Rect.
     */
    public BoundsRect(float left, float top, float right, float bottom) {
    }
}
