package unnamed;

/** Stands in for Compose's BringIntoView request queue (compile-only: what the decompiled code calls; nothing runs it). */
public class RequestQueue {
    public ObjectVector items;
}
