package unnamed;

/** Stands in for Compose's SemanticsNodeWithAdjustedBounds (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeEntry {
    public SemanticsTreeNode semanticsNode;
}
