package unnamed;

/** Stands in for Compose's selectable node (compile-only: what the decompiled code calls; nothing runs it). */
public class SelectionGraphNode {
}
