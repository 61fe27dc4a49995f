package unnamed;

/** Stands in for Compose's TextLayoutResultProxy (compile-only: what the decompiled code calls; nothing runs it). */
public class TextLayoutHolder {
    public Layout layout;
    public Rect2 boundingBox(int offset) { return Rect2.EMPTY; }

    public static class Layout {
        public Params params;
    }

    public static class Params {
        public String text = "";
    }
}
