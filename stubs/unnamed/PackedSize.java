package unnamed;

/** Stands in for Compose's Size/IntSize (packed) (compile-only: what the decompiled code calls; nothing runs it). */
public class PackedSize {
    public long packed;
    public PackedSize(long a0) {
        packed = a0;
    }
    public static boolean equal(long a0, long a1) { return a0 == a1; }
    public static boolean isUnspecified(long a0, long a1) { return false; }
    public long getPackedValue() { return packed; }
}
