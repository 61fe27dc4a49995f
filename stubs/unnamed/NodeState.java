package unnamed;

/** Stands in for Compose's node state (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeState {
}
