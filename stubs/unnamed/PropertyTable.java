package unnamed;

/** Stands in for Compose's semantics $$delegatedProperties (compile-only: what the decompiled code calls; nothing runs it). */
public class PropertyTable {
    public static final Object[] properties = new Object[2];
}
