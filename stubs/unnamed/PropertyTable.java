package unnamed;

/** Stands in for Compose's semantics $$delegatedProperties (compile-only: what the decompiled code calls; nothing runs it). */
public class PropertyTable {
    public static final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[2];
}
