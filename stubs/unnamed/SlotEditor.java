package unnamed;

/** Stands in for Compose's SlotWriter (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotEditor {
    public int currentGroup;
    public int anchorIndex(Object a0) { return 0; }
    public void advanceBy(int a0) { }
    // The writer's gap buffers and group walk as the change-list operations (GroupMover, ClampedSpanCounter) call them.
    public int insertCount;
    public int parent;
    public int parentGroup;
    public int currentGroupEnd;
    public int[] groups = new int[0];
    public Object[] slots = new Object[0];
    public int slotsGapStart;
    public int slotsGapLen;
    public int slotsGapOwner;
    public int groupGapStart;
    public java.util.ArrayList anchors = new java.util.ArrayList();
    /**
     * Every query here gives a fixed value and every move does nothing, so no group or slot is
     * tracked, unlike Compose's SlotWriter.
     */
    public int groupAddress(int group) { return group; }
    public int dataIndex(int[] groups, int address) { return 0; }
    public int dataAddress(int dataIndex) { return dataIndex; }
    public static int dataAnchor(int index, int gapStart, int gapLen, int capacity) { return index; }
    public int size() { return 0; }
    public void moveSlotGap(int index, int group) { }
    public void moveGroupGap(int index) { }
    public boolean removeAnchors(int start, int len) { return false; }
    public void fixParentAnchors(int parent, int end, int firstChild) { }
    public void removeSlots(int start, int len, int group) { }
    public boolean isNode(int group) { return false; }
    public int parentOf(int[] groups, int group) { return -1; }
    public boolean inGroup(int group, int child) { return false; }
    public int groupSize(int group) { return 1; }
    public Object nodeAt(int group) { return null; }
    public void startGroup() { }
    public int skipGroup() { return 0; }
}
