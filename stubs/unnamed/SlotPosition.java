package unnamed;

/** Stands in for Compose's slot position (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotPosition {
    public int group;
    public Integer slot;
    public SlotPosition(int a0, Object a1) {
    }
    public SlotPosition(int a0, int a1) {
    }
}
