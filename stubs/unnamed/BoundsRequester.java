package unnamed;

/** Stands in for Compose's bounds requester (compile-only: what the decompiled code calls; nothing runs it). */
public class BoundsRequester {
    public Object channel;
}
