package unnamed;

/** Stands in for Compose's Anchor (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotAnchor {
    public int location;
}
