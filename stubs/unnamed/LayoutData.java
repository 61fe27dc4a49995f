package unnamed;

/** Stands in for Compose's layout/intrinsics data (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutData {
}
