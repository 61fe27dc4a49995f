package unnamed;

/** Stands in for Compose's int value class (boxing lambda) (compile-only: what the decompiled code calls; nothing runs it). */
public class IntLevel {
    public static Object levels;
    public IntLevel(int a0) {
    }
}
