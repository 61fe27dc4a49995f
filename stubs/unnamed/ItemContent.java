package unnamed;

/** Stands in for Compose's lazy list item content (compile-only: what the decompiled code calls; nothing runs it). */
public class ItemContent {
}
