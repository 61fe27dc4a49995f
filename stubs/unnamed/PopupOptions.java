package unnamed;

/** Stands in for Compose's PopupProperties (compile-only: what the decompiled code calls; nothing runs it). */
public class PopupOptions {
}
