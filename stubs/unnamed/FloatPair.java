package unnamed;

/** Stands in for Compose's packed float pair (compile-only: what the decompiled code calls; nothing runs it). */
public class FloatPair {
    public FloatPair(float a0, float a1) {
    }
}
