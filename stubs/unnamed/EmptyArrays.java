package unnamed;

/** Stands in for Compose's androidx.collection empty arrays (compile-only: what the decompiled code calls; nothing runs it). */
public class EmptyArrays {
    public static long[] EMPTY_LONGS;
}
