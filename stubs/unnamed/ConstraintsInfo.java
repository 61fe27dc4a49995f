package unnamed;

/** Stands in for Compose's LazyListLayoutInfo (compile-only: what the decompiled code calls; nothing runs it). */
public class ConstraintsInfo {
}
