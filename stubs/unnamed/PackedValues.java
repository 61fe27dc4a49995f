package unnamed;

/** Stands in for Compose's packed-value equality (Color/TextUnit) (compile-only: what the decompiled code calls; nothing runs it). */
public class PackedValues {
    public static boolean equalsValue(long a, long b) { return a == b; }
}
