package unnamed;

/** Stands in for Compose's MutableSnapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class ParentSnapshot extends StateSnapshot {
}
