package unnamed;

/** Stands in for Compose's TextLayoutResultProxy (compile-only: what the decompiled code calls; nothing runs it). */
public class TextSelection2 {
    public Rect2Holder layoutResult() { return null; }
    public long toRootOffset(long a0) { return 0; }
}
