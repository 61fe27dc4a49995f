package unnamed;

/** Stands in for Compose's composeRuntimeError (compile-only: what the decompiled code calls; nothing runs it). */
public class ComposerErrors {
    public static void error(String message) { throw new IllegalStateException(message); }
}
