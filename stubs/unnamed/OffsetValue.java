package unnamed;

/** Stands in for Compose's Offset value class (compile-only: what the decompiled code calls; nothing runs it). */
public class OffsetValue {
    public OffsetValue() {
    }

    public OffsetValue(long packed) {
        this.packed = packed;
    }

    public long packed;
}
