package unnamed;

/** Stands in for Compose's composition local value (compile-only: what the decompiled code calls; nothing runs it). */
public class LocalValue {
}
