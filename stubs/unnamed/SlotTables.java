package unnamed;

/** Stands in for Compose's SlotTable group helpers (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotTables {
    public static int dataIndex(int[] groups, int group) { return 0; }
}
