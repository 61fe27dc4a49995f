package unnamed;

/** Stands in for Compose's SlotTable helpers (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotTables {
    public static int dataIndex(Object a0, int a1) { return 0; }
}
