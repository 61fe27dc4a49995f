package unnamed;

/** Stands in for Compose's NodeCoordinator (compile-only: what the decompiled code calls; nothing runs it). */
public class CoordinatorNode {
}
