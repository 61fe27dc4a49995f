package unnamed;

/** Stands in for a worker with a request queue (compile-only: what the decompiled code calls; nothing runs it). */
public class Worker {
    public BoundsRequester.Sink queue;
}
