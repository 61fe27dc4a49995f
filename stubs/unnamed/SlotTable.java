package unnamed;

/** Stands in for Compose's SlotTable (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotTable {
    public Object groupsSize;
    public SlotReader openReader() { return null; }
}
