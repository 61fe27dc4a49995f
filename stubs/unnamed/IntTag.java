package unnamed;

/** Stands in for Compose's int value class (boxing lambda) (compile-only: what the decompiled code calls; nothing runs it). */
public class IntTag {
    public IntTag(int a0) {
    }
}
