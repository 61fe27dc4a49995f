package unnamed;

/** Stands in for Compose's ReadonlySnapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class ReadOnlySnapshot {
}
