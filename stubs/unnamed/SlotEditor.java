package unnamed;

/** Stands in for Compose's SlotWriter (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotEditor {
    public int currentGroup;
    public int anchorIndex(Object a0) { return 0; }
    public void advanceBy(int a0) { }
}
