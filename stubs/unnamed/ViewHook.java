package unnamed;

/** Stands in for a throw helper merged with a pooling container's disposable (compile-only: what the decompiled code calls; nothing runs it). */
public class ViewHook {
    public static Object fail(Object a0) { throw new IllegalStateException(String.valueOf(a0)); }
}
