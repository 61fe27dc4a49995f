package unnamed;

/** Stands in for Compose's node cleanup (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeCleanup {
    public boolean dispatching;
    public NodeQueue primary;
    public NodeQueue primaryStates;
    public NodeQueue secondary;
    public NodeQueue secondaryStates;
    public static void process(KeyEventNode node, NodeState state) { }
}
