package unnamed;

/** Stands in for Compose's LayoutNode (subcompose) (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutNodeRef {
}
