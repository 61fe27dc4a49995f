package unnamed;

/** Stands in for Compose's IntRect (compile-only: what the decompiled code calls; nothing runs it). */
public class ClipRect {
    public float bottom;
    public float left;
    public Object right;
    public float top;
}
