package unnamed;

/** Stands in for Compose's Offset value class (compile-only: what the decompiled code calls; nothing runs it). */
public class OffsetValue {
    public long packed;
}
