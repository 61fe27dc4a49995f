package unnamed;

/** Stands in for Compose's InlineClassHelper throw helper (foundation layout) (compile-only: what the decompiled code calls; nothing runs it). */
public class Assertions {
    public static Object fail(Object a0) { return null; }
}
