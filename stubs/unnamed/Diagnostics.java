package unnamed;

/** Stands in for Compose's error helper (BringIntoView) (compile-only: what the decompiled code calls; nothing runs it). */
public class Diagnostics {
    public static Object reportError(Object a0) { return null; }
}
