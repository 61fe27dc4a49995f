package unnamed;

/** Stands in for Compose's FontFamily.Resolver (compile-only: what the decompiled code calls; nothing runs it). */
public class FontResolver {
}
