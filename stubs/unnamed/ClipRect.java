package unnamed;

/** Stands in for Compose's IntRect (compile-only: what the decompiled code calls; nothing runs it). */
public class ClipRect {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
