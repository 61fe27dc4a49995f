/*
 * Moves the group that lies offset siblings after the editor's current group to the current
 * position. It walks sibling sizes to find the group, moves the slot and group gaps, copies the
 * group's records and slot data to the current position and re-encodes their data anchors. Anchors
 * that pointed into the old range are then moved and re-inserted in sorted order, parent anchors
 * are fixed, and the old slot copies are removed.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public final class GroupMover extends Operation {
    /**
     * Shared instance; its one int argument is the offset.
     */
    public static final GroupMover INSTANCE = new GroupMover(1, 0, 2);

    @Override
    public final void apply(OperationArgs args, DrawTarget applier, SlotEditor editor, LifecycleSink lifecycle, GroupTrace trace) {
        int offset = args.getInt(0);
        // Moving during an insert is rejected, as is a negative offset; an offset of 0 returns
        // without changes.
        if (editor.insertCount != 0) {
            RuntimeChecks.fail("Cannot move a group while inserting");
        }
        if (offset < 0) {
            RuntimeChecks.fail("Parameter offset is out of bounds");
        }
        if (offset == 0) {
            return;
        }
        int current = editor.currentGroup;
        int parent = editor.parent;
        int currentEnd = editor.currentGroupEnd;
        int group = current;
        int[] groups;
        // Each group record spans 5 ints: index 3 holds the group size, index 4 the data anchor.
        while (true) {
            groups = editor.groups;
            if (offset <= 0) {
                break;
            }
            group += groups[editor.groupAddress(group) * 5 + 3];
            if (group > currentEnd) {
                RuntimeChecks.fail("Parameter offset is out of bounds");
            }
            offset--;
        }
        int groupSize = groups[editor.groupAddress(group) * 5 + 3];
        int currentData = editor.dataIndex(editor.groups, editor.groupAddress(editor.currentGroup));
        int groupData = editor.dataIndex(editor.groups, editor.groupAddress(group));
        int[] groupsBefore = editor.groups;
        int shiftedStart = group + groupSize;
        int shiftedData = editor.dataIndex(groupsBefore, editor.groupAddress(shiftedStart));
        // The slot count is the target group's data span, from its data index to that of the group
        // right after it.
        int slotCount = shiftedData - groupData;
        // Both gaps are moved before copying, and the addresses below are read after the moves, so
        // they match the shifted layout.
        editor.moveSlotGap(slotCount, Math.max(editor.currentGroup - 1, 0));
        editor.moveGroupGap(groupSize);
        int[] moved = editor.groups;
        int sourceAddress = editor.groupAddress(shiftedStart) * 5;
        ArraysKt.copyInto(moved, moved, editor.groupAddress(current) * 5, sourceAddress, groupSize * 5 + sourceAddress);
        if (slotCount > 0) {
            Object[] slots = editor.slots;
            int from = editor.dataAddress(groupData + slotCount);
            System.arraycopy(slots, from, slots, currentData, editor.dataAddress(shiftedData + slotCount) - from);
        }
        int movedData = groupData + slotCount;
        int dataDelta = movedData - currentData;
        int gapStart = editor.slotsGapStart;
        int gapLen = editor.slotsGapLen;
        int capacity = editor.slots.length;
        int gapOwner = editor.slotsGapOwner;
        int movedEnd = current + groupSize;
        for (int index = current; index < movedEnd; index++) {
            int address = editor.groupAddress(index);
            // Each moved record's data anchor is decoded against the old gap, shifted by
            // dataDelta, then re-encoded against the editor's current slot gap.
            moved[address * 5 + 4] = SlotEditor.dataAnchor(SlotEditor.dataAnchor(editor.dataIndex(moved, address) - dataDelta, gapOwner < address ? 0 : gapStart, gapLen, capacity), editor.slotsGapStart, editor.slotsGapLen, editor.slots.length);
        }
        int shiftedEnd = shiftedStart + groupSize;
        int size = editor.size();
        int anchorPos = AnchorSearch.locate(editor.anchors, shiftedStart, size);
        ArrayList arrayList = new ArrayList();
        if (anchorPos >= 0) {
            while (anchorPos < editor.anchors.size()) {
                SlotAnchor anchor = (SlotAnchor) editor.anchors.get(anchorPos);
                int location = editor.anchorIndex(anchor);
                if (location < shiftedStart || location >= shiftedEnd) {
                    break;
                }
                arrayList.add(anchor);
                editor.anchors.remove(anchorPos);
            }
        }
        // Moved anchors shift by current minus shiftedStart; a location at or past the group gap
        // is stored as a negative distance from the end.
        int delta = current - shiftedStart;
        int count = arrayList.size();
        for (int index = 0; index < count; index++) {
            SlotAnchor anchor = (SlotAnchor) arrayList.get(index);
            int location = editor.anchorIndex(anchor) + delta;
            if (location >= editor.groupGapStart) {
                anchor.location = -(size - location);
            } else {
                anchor.location = location;
            }
            int insertAt = AnchorSearch.locate(editor.anchors, location, size);
            editor.anchors.add(insertAt, anchor);
        }
        // The old range should have no anchors left, since those were moved and re-inserted above.
        if (editor.removeAnchors(shiftedStart, groupSize)) {
            RuntimeChecks.fail("Unexpectedly removed anchors");
        }
        editor.fixParentAnchors(parent, editor.currentGroupEnd, current);
        if (slotCount > 0) {
            // Deletes the original slot data now that its copy sits at the current position.
            editor.removeSlots(movedData, slotCount, shiftedStart - 1);
        }
    }

    public GroupMover(int intArgs, int objectArgs, int flags) {
        super(intArgs, objectArgs, flags);
    }
}
