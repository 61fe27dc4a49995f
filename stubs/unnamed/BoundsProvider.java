package unnamed;

/** Stands in for Compose's bounds provider (compile-only: what the decompiled code calls; nothing runs it). */
public class BoundsProvider {
}
