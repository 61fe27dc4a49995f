package unnamed;

/** Stands in for Compose's worker (compile-only: what the decompiled code calls; nothing runs it). */
public class Worker {
    public Object queue;
}
