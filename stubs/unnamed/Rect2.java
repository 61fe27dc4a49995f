package unnamed;

/** Stands in for Compose's Rect (compile-only: what the decompiled code calls; nothing runs it). */
public class Rect2 {
    public static Rect2 EMPTY = new Rect2(0f, 0f, 0f, 0f);
    public static Rect2 ZERO = EMPTY;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Returns this rect unmoved here, while Compose's Rect.translate returns a new rect shifted by
     * the offset.
     */
    public Object translate(long offset) { return this; }
}
