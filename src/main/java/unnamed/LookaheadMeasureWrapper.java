/*
 * Measures a layout node in its lookahead pass. The four intrinsic queries ask the measure policy
 * obtained from the node's owner. remeasure measures the node with the given constraints and
 * stores the result on this delegate. Alignment-line queries mark the pass's alignment lines
 * dirty, run a lookahead, and then read the requested line from that pass. resetMeasurements hands
 * off to the lookahead pass's reset.
 */
package unnamed;

public final class LookaheadMeasureWrapper extends LookaheadDelegate {
    @Override
    public final void resetMeasurements() {
        this.coordinator.layoutNode.layoutDelegate.lookaheadPass.reset();
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        // All four intrinsic queries follow this shape: the owner holder supplies the measure
        // policy, and its owner, cast to LayoutNode, supplies the scope and child list the policy
        // is evaluated against; i is passed on unchanged.
        MeasurePolicyHolder owner = this.coordinator.layoutNode.getOwner();
        return owner.getMeasurePolicy().maxIntrinsicWidth(((LayoutNode) owner.owner).nodeScope.scope, ((LayoutNode) owner.owner).getChildren(), i);
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        MeasurePolicyHolder owner = this.coordinator.layoutNode.getOwner();
        return owner.getMeasurePolicy().minIntrinsicWidth(((LayoutNode) owner.owner).nodeScope.scope, ((LayoutNode) owner.owner).getChildren(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        MeasurePolicyHolder owner = this.coordinator.layoutNode.getOwner();
        return owner.getMeasurePolicy().maxIntrinsicHeight(((LayoutNode) owner.owner).nodeScope.scope, ((LayoutNode) owner.owner).getChildren(), i);
    }

    @Override
    public final Placeable remeasure(long j) {
        // The node measures itself with constraints j before any child's state is touched.
        measureSelf(j);
        NodeCoordinator nodeCoordinator = this.coordinator;
        NodeQueue2 zSortedChildren = nodeCoordinator.layoutNode.getZSortedChildren();
        Object[] objArr = zSortedChildren.content;
        int i = zSortedChildren.size;
        // Every z-sorted child's lookahead pass is reset to NotUsed before the node's measure
        // call, which clears how each child was used by its parent in an earlier measurement.
        for (int i2 = 0; i2 < i; i2++) {
            LookaheadPassDelegate lookaheadPassDelegate = ((LayoutNode) objArr[i2]).layoutDelegate.lookaheadPass;
            lookaheadPassDelegate.measuredByParent = UsageByParent.NotUsed;
        }
        LayoutNode layoutNode = (LayoutNode) nodeCoordinator.layoutNode;
        // The measure result is stored on this delegate, and the delegate itself is returned as
        // the Placeable.
        setMeasureResult(layoutNode.measureHolder.measure(this, layoutNode.getChildren(), j));
        return this;
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        MeasurePolicyHolder owner = this.coordinator.layoutNode.getOwner();
        return owner.getMeasurePolicy().minIntrinsicHeight(((LayoutNode) owner.owner).nodeScope.scope, ((LayoutNode) owner.owner).getChildren(), i);
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadPassDelegate lookaheadPassDelegate = this.coordinator.layoutNode.layoutDelegate.lookaheadPass;
        AlignmentLines alignmentLines = lookaheadPassDelegate.alignmentLines;
        // When the pass is not already measuring, alignment lines are marked dirty. In the
        // LookaheadMeasuring stage the lookahead flag is set, and the layout state is dirtied only
        // if lookahead alignment is enabled. In any other stage the measure flag is set instead.
        if (!lookaheadPassDelegate.measuring) {
            LayoutState layoutState = lookaheadPassDelegate.layoutState;
            if (layoutState.state == MeasurementStage.LookaheadMeasuring) {
                alignmentLines.lookaheadDirty = true;
                if (alignmentLines.lookaheadEnabled) {
                    layoutState.dirty = true;
                    layoutState.dirtyAlignment = true;
                }
            } else {
                alignmentLines.dirtyMeasure = true;
            }
        }
        // Keep the flag set while the lookahead runs, then restore its previous value
        MeasureResultHolder measureResultHolder = lookaheadPassDelegate.getOwnerNode().measureHolder;
        Boolean bool = measureResultHolder != null ? measureResultHolder.measured : null;
        MeasureResultHolder measureResultHolder2 = lookaheadPassDelegate.getOwnerNode().measureHolder;
        if (measureResultHolder2 != null) {
            measureResultHolder2.measured = true;
        }
        lookaheadPassDelegate.performLookahead();
        MeasureResultHolder measureResultHolder3 = lookaheadPassDelegate.getOwnerNode().measureHolder;
        if (measureResultHolder3 != null) {
            // A holder whose earlier value was null is restored to false rather than left true.
            measureResultHolder3.measured = bool != null ? bool.booleanValue() : false;
        }
        // A line the lookahead did not produce yields Integer.MIN_VALUE, and that same value is
        // both recorded and returned.
        Integer num = (Integer) alignmentLines.lines.get(alignmentLine);
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        AlignmentLineUtils.recordLine(intValue, alignmentLine);
        return intValue;
    }

    public LookaheadMeasureWrapper(NodeCoordinator nodeCoordinator) {
        super(nodeCoordinator);
    }
}
