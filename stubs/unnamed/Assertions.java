package unnamed;

/** Stands in for Compose's InlineClassHelper throw helper (foundation layout) (compile-only: what the decompiled code calls; nothing runs it). */
public class Assertions {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
