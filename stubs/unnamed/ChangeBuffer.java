package unnamed;

/** Stands in for Compose's ChangeList (compile-only: what the decompiled code calls; nothing runs it). */
public class ChangeBuffer {
}
