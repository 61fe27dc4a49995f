package unnamed;

/** Stands in for Compose's slot scope (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotScope {
    public Object attached;
}
