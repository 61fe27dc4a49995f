package unnamed;

/** Stands in for Compose's derived State (compile-only: what the decompiled code calls; nothing runs it). */
public class DerivedValue {
    public Object getValue() { return null; }
}
