package unnamed;

/** Stands in for Compose's SlotTable (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotTable {
    public int groupsSize;
    /**
     * The reader is blank, not over this table's groups as Compose's openReader gives.
     */
    public SlotReader openReader() { return new SlotReader(); }
}
