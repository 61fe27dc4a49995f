package unnamed;

/** Stands in for Compose's SpanStyle (Saver restore) (compile-only: what the decompiled code calls; nothing runs it). */
public class StyleEntry {
}
