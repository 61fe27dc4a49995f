package unnamed;

/** Stands in for Compose's IntRect (compile-only: what the decompiled code calls; nothing runs it). */
public class IntBounds {
    public int width() {
        return right - left;
    }

    /**
     * The edges are mutable fields that start at 0, whereas Compose's IntRect takes all four edges
     * in its constructor and keeps them read-only.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
}
