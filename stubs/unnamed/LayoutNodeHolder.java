package unnamed;

/** Stands in for Compose's LayoutAwareModifierNode/holder (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutNodeHolder {
}
