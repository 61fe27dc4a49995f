package unnamed;

/** Stands in for Compose's TextLayoutResult (compile-only: what the decompiled code calls; nothing runs it). */
public class TextLayoutHolder {
    public Object layout;
    public Rect2 boundingBox(int a0) { return null; }
}
