package unnamed;

/** Stands in for Compose's SlotReader (compile-only: what the decompiled code calls; nothing runs it). */
public class GroupReader {
}
