package unnamed;

/** Stands in for Compose's OffsetMapping (compile-only: what the decompiled code calls; nothing runs it). */
public class OffsetMap {
    /**
     * Always 0, whatever the offset, while an OffsetMapping gives the offset's position in the
     * transformed text.
     */
    public int toTransformed(int a0) { return 0; }
}
