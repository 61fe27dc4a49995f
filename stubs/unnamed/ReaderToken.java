package unnamed;

/** Stands in for Compose's reader token (compile-only: what the decompiled code calls; nothing runs it). */
public class ReaderToken {
}
