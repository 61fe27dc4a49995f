package unnamed;

/** Stands in for a group and slot position in a slot table (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotPosition {
    public int group;
    public Integer slot;
    public SlotPosition(int group, Integer slot) {
        this.group = group;
        this.slot = slot;
    }
}
