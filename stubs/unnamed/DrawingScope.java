package unnamed;

/** Stands in for Compose's DrawScope (its draw context's size, its layout direction) (compile-only: what the decompiled code calls; nothing runs it). */
public class DrawingScope {
    public Context drawContext;
    public Object getLayoutDirection() { return null; }

    public static class Context {
        public long getSize() { return 0L; }
    }
}
