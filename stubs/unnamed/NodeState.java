package unnamed;

/** Stands in for Compose's node state (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeState {

    // One animation of an infinite transition's frame loop (SessionEventHandler 2).
    public boolean dirty;
    public boolean finished;
    public long startOffset;
    public NodeAnimation spec;
    public MutableState valueState;
    public AnimationRunState runState;
}
