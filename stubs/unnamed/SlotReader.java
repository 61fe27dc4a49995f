package unnamed;

/** Stands in for Compose's SlotReader (compile-only: what the decompiled code calls; nothing runs it). */
public class SlotReader {
    public int groupCount;
    public int[] groups = new int[0];
    public int slotCount;
    public Object close() { return null; }
    public Object groupObjectKey(int a0) { return null; }
    public boolean hasObjectKey(int a0) { return false; }
    public Object slot(int a0, int a1) { return null; }
}
