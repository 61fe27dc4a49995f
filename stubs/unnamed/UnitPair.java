package unnamed;

/** Stands in for Compose's packed pair (TextRange saver) (compile-only: what the decompiled code calls; nothing runs it). */
public class UnitPair {
    public static Object empty;
    public UnitPair(long a0, long a1) {
    }
}
