package unnamed;

/** Stands in for Compose's CanvasDrawScope (size, draw context, stroke paint) (compile-only: what the decompiled code calls; nothing runs it). */
public class Frame2 {
    public Context context = new Context();
    public PaintWrapper strokePaint;
    /**
     * Always zero here, unlike CanvasDrawScope, whose size is the area being drawn.
     */
    public long size() { return 0L; }

    public static class Context {
        public DrawTarget canvas = new DrawTarget();
    }
}
