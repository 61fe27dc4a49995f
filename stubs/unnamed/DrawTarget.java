package unnamed;

/** Stands in for Compose's Applier (move; the name also stands for a Canvas in draw code) (compile-only: what the decompiled code calls; nothing runs it). */
public class DrawTarget {
    public void drawLine(long a0, long a1, PaintWrapper a2) { }
    /** Applier.move and Applier.down as the change-list operations call them. */
    public void draw(int from, int to, int count) { }
    public void enterNode(Object node) { }
}
