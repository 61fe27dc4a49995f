package unnamed;

/** Stands in for Compose's State (compile-only: what the decompiled code calls; nothing runs it). */
public interface ReadableState {
    Object getValue();
}
