/*
 * A measurable that answers every size query and measure call by handing itself and the lookahead
 * delegate of its layout node's coordinator to that node's lookup object, which computes the
 * result. Each method reads the same chain fresh, so node and its delegate must be set by the time
 * of the call; alignmentPosition instead uses AlignmentHelpers and records what it finds.
 */
package unnamed;

public final class DelegatingField extends LookaheadMeasurable {
    /**
     * The same node passed to the superclass; every query goes through its lookup and node fields.
     */
    public final ModifierLayoutNode lookaheadDelegate;

    public DelegatingField(ModifierLayoutNode layoutNode) {
        super(layoutNode);
        this.lookaheadDelegate = layoutNode;
    }

    @Override
    public final int getPositionCenter(int i) {
        ModifierLayoutNode layoutNode = this.lookaheadDelegate;
        LayoutNodeLookup layoutNodeLookup = layoutNode.lookup;
        NodeChainCoordinator nodeCoordinator = layoutNode.node;
        // getClass serves as a null check: a missing coordinator or lookahead delegate throws
        // NullPointerException here rather than inside the lookup.
        nodeCoordinator.getClass();
        LookaheadMeasurable lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        return layoutNodeLookup.center(this, lookaheadDelegate, i);
    }

    @Override
    public final int getPositionEnd(int i) {
        ModifierLayoutNode layoutNode = this.lookaheadDelegate;
        LayoutNodeLookup layoutNodeLookup = layoutNode.lookup;
        NodeChainCoordinator nodeCoordinator = layoutNode.node;
        nodeCoordinator.getClass();
        LookaheadMeasurable lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        return layoutNodeLookup.end(this, lookaheadDelegate, i);
    }

    @Override
    public final int getPositionStart(int i) {
        ModifierLayoutNode layoutNode = this.lookaheadDelegate;
        LayoutNodeLookup layoutNodeLookup = layoutNode.lookup;
        NodeChainCoordinator nodeCoordinator = layoutNode.node;
        nodeCoordinator.getClass();
        LookaheadMeasurable lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        return layoutNodeLookup.start(this, lookaheadDelegate, i);
    }

    @Override
    public final Placeable measure(long constraints) {
        // Constraints are checked first, then the size computed by measureFor is stored before
        // this object is returned as the placeable.
        checkConstraints(constraints);
        new MeasureConstraints(constraints);
        ModifierLayoutNode layoutNode = this.lookaheadDelegate;
        LayoutNodeLookup layoutNodeLookup = layoutNode.lookup;
        NodeChainCoordinator nodeCoordinator = layoutNode.node;
        nodeCoordinator.getClass();
        LookaheadMeasurable lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        setMeasuredSize(layoutNodeLookup.measureFor(this, lookaheadDelegate, constraints));
        return this;
    }

    @Override
    public final int getPosition(int i) {
        ModifierLayoutNode layoutNode = this.lookaheadDelegate;
        LayoutNodeLookup layoutNodeLookup = layoutNode.lookup;
        NodeChainCoordinator nodeCoordinator = layoutNode.node;
        nodeCoordinator.getClass();
        LookaheadMeasurable lookaheadDelegate = nodeCoordinator.getLookaheadDelegate();
        lookaheadDelegate.getClass();
        // Unlike the start, center and end queries, this one routes to minOf.
        return layoutNodeLookup.minOf(this, lookaheadDelegate, i);
    }

    @Override
    public final int alignmentPosition(AlignmentKey key) {
        // The computed position is recorded in alignmentLines under key before it is returned, so
        // each query leaves an entry.
        int position = AlignmentHelpers.calculatePosition(this, key);
        alignmentLines.record(position, key);
        return position;
    }
}
