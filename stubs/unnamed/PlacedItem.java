package unnamed;

/** Stands in for Compose's Placeable (compile-only: what the decompiled code calls; nothing runs it). */
public class PlacedItem {
}
