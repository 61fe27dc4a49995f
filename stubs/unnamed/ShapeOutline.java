package unnamed;

/** Stands in for Compose's Outline (compile-only: what the decompiled code calls; nothing runs it). */
public class ShapeOutline {
    /**
     * Gives null here, while every Compose Outline has non-null bounds.
     */
    public Rect2 bounds() { return null; }
    public static IntBounds roundOut(Rect2 a0) { return null; }
}
