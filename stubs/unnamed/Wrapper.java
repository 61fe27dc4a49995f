package unnamed;

/** Stands in for Compose's activity result launcher wrapper (compile-only: what the decompiled code calls; nothing runs it). */
public class Wrapper {
    public Wrapper(Object a0, Object a1, Object a2, byte a3) {
    }
}
