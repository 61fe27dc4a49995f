package unnamed;

/** Stands in for Compose's LayoutAwareModifierNode/holder (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutNodeHolder extends KeyEventNode {
    /** As a semantics node: whether it is attached and whether it is the preferred one of its layout node. */
    public boolean isActive() { return isAttached; }
    public boolean isPreferred() { return false; }
}
