package unnamed;

/** Stands in for Compose's Brush (compile-only: what the decompiled code calls; nothing runs it). */
public class CursorBrush {
    public void applyTo(float alpha, long size, PaintWrapper paint) { }
}
