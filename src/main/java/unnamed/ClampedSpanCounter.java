/*
 * Moves a slot editor forward to an anchored group and counts the nodes before that group, reading
 * an IntRef and a SlotAnchor from its object arguments. The count is built in two phases: a
 * read-only scan from just after the nearest enclosing node up to the editor's group, then the
 * editor's own walk to the anchor. Both phases reset the count on entering a node.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Counts the nodes that precede the anchored group inside its nearest
 * enclosing node and stores the count in the first object argument.
 */
public final class ClampedSpanCounter extends Operation {
    /**
     * Shared instance built with zero int arguments and two object arguments: the IntRef at index
     * 0 and the anchor at index 1.
     */
    public static final ClampedSpanCounter INSTANCE = new ClampedSpanCounter(0, 2, 1);

    @Override
    public final void apply(OperationArgs node, DrawTarget applier, SlotEditor parent, LifecycleSink key, GroupTrace ac) {
        Ref.IntRef count = (Ref.IntRef) node.getObject(0);
        int maxSorted0 = parent.anchorIndex((SlotAnchor) node.getObject(1));
        // The anchor must lie strictly after the editor's current group, because the walk below
        // only moves forward.
        if (parent.currentGroup >= maxSorted0) {
            Preconditions.fail("Check failed");
        }
        ResultUtils.moveToGroup(parent, applier, maxSorted0);
        int rangeEnd0 = parent.currentGroup;
        int nodeParent;
        // Climbs parent links until it reaches a node group or runs past the root to -1, in which
        // case the scan below starts at group 0.
        for (nodeParent = parent.parentGroup; nodeParent >= 0 && !parent.isNode(nodeParent);
                nodeParent = parent.parentOf(parent.groups, nodeParent)) {
        }
        int group = nodeParent + 1;
        int nodeCount = 0;
        // Groups that inGroup reports as holding the target are entered one slot at a time, and an
        // entered node resets the count. Every other group is skipped whole and adds 1 if it is a
        // node, or else the low 26 bits of its second word. For example, skipping a node adds 1,
        // and skipping a plain group whose masked word is 3 adds 3.
        while (group < rangeEnd0) {
            if (parent.inGroup(rangeEnd0, group)) {
                if (parent.isNode(group)) {
                    nodeCount = 0;
                }
                group++;
                continue;
            }
            nodeCount += parent.isNode(group) ? 1 : parent.groups[parent.groupAddress(group) * 5 + 1] & 0x3ffffff;
            group += parent.groupSize(group);
        }
        int current;
        // Moves the editor itself to the anchor. Containing groups are entered with startGroup,
        // and sibling groups are passed with skipGroup, whose return value is added to the count.
        while (true) {
            current = parent.currentGroup;
            if (current >= maxSorted0) {
                break;
            }
            if (parent.inGroup(maxSorted0, current)) {
                int entered = parent.currentGroup;
                // Bit 0x40000000 of a group's second word marks a node group; entering one also
                // enters the node on the applier and restarts the count.
                if (entered < parent.currentGroupEnd && (parent.groups[parent.groupAddress(entered) * 5 + 1] & 0x40000000) != 0) {
                    applier.enterNode(parent.nodeAt(parent.currentGroup));
                    nodeCount = 0;
                }
                parent.startGroup();
                continue;
            }
            nodeCount += parent.skipGroup();
        }
        // The walk must land exactly on the anchor; overshooting it fails the check.
        if (current != maxSorted0) {
            Preconditions.fail("Check failed");
        }
        count.element = nodeCount;
    }

    public ClampedSpanCounter(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
