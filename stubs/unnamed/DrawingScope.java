package unnamed;

/** Stands in for Compose's DrawScope (compile-only: what the decompiled code calls; nothing runs it). */
public class DrawingScope {
    public Object drawContext;
    public Object getLayoutDirection() { return null; }
}
