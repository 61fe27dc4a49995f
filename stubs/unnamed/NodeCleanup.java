package unnamed;

/** Stands in for Compose's node cleanup (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeCleanup {
    public Object dispatching;
    public NodeQueue primary;
    public NodeQueue primaryStates;
    public NodeQueue secondary;
    public NodeQueue secondaryStates;
    public static Object process(Object a0, Object a1) { return null; }
}
