package unnamed;

/** Stands in for Compose's LazyListItemProvider (compile-only: what the decompiled code calls; nothing runs it). */
public class ItemProvider {
}
