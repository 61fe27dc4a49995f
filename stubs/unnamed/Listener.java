package unnamed;

/** Stands in for Compose's activity result callback (compile-only: what the decompiled code calls; nothing runs it). */
public class Listener {
    public Listener(Object a0) {
    }
    public Object accept(Object a0) { return null; }
}
