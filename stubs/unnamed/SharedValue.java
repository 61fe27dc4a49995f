package unnamed;

/** Stands in for a shared value of a kind (compile-only: what the decompiled code calls; nothing runs it). */
public class SharedValue {
    public SharedValue(byte kind) {
    }
}
