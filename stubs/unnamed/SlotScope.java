package unnamed;

/** Stands in for Compose's slot scope (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotScope {
    public Object attached;

    public SlotScope() {
    }

    /** A node's slot scope in its subcomposition (ActionTask 13). */
    public SlotScope(SlotHost host) {
    }
}
