package unnamed;

/** Stands in for Compose's releasable (compile-only: what the decompiled code calls; nothing runs it). */
public class Releasable {
    public Object release() { return null; }
}
