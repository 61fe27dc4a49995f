package unnamed;

/** Stands in for Compose's DrawScope (compile-only: what the decompiled code calls; nothing runs it). */
public class Frame2 {
    public Object context;
    public PaintWrapper strokePaint;
    public int size() { return 0; }
}
