package unnamed;

/** Stands in for Compose's Brush (compile-only: what the decompiled code calls; nothing runs it). */
public class CursorBrush {
    public Object applyTo(float a0, Object a1, Object a2) { return null; }
}
