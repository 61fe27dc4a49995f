package unnamed;

/** Stands in for Compose's AndroidComposeView key dispatch (compile-only: what the decompiled code calls; nothing runs it). */
public class KeyHandlingView {
    public static boolean dispatchKey(Object a0, Object a1) { return false; }
}
