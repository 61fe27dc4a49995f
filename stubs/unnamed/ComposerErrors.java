package unnamed;

/** Stands in for Compose's composeRuntimeError (compile-only: what the decompiled code calls; nothing runs it). */
public class ComposerErrors {
    public static Object error(Object a0) { return null; }
}
