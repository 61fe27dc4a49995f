package unnamed;

/** Stands in for Compose's drawer spec (compile-only: what the decompiled code calls; nothing runs it). */
public class DrawerSpec {
}
