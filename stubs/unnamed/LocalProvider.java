package unnamed;

/** Stands in for Compose's state/flow provider (compile-only: what the decompiled code calls; nothing runs it). */
public class LocalProvider {
    public Object currentValue() { return null; }
}
