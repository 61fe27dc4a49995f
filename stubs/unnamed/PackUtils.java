package unnamed;

/** Stands in for Compose's packInts (compile-only: what the decompiled code calls; nothing runs it). */
public class PackUtils {
    /**
     * Always 0 here, unlike Compose's packInts, which puts a0 in the high 32 bits and a1 in the
     * low.
     */
    public static long pack(int a0, int a1) { return 0; }
}
