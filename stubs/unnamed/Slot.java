package unnamed;

/** Stands in for a slot kept in a growable array (compile-only: what the decompiled code calls; nothing runs it). */
public class Slot {
}
