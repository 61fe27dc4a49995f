package unnamed;

/** Stands in for Compose's LayoutDirection (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutDirection {
}
