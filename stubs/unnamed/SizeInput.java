package unnamed;

/** Stands in for Compose's size input (compile-only: what the decompiled code calls; nothing runs it). */
public class SizeInput {
}
