package unnamed;

/** Stands in for Compose's TextLayoutResultProxy (its layout) (compile-only: what the decompiled code calls; nothing runs it). */
public class Rect2Holder {
    public Layout layout;

    public static class Layout {
        /**
         * Always the empty rect here, while Compose's getCursorRect gives the cursor's bounds at
         * offset.
         */
        public Rect2 cursorRect(int offset) { return Rect2.EMPTY; }
    }
}
