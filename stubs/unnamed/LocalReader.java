package unnamed;

/** Stands in for Compose's CompositionLocalConsumerModifierNode (compile-only: what the decompiled code calls; nothing runs it). */
public class LocalReader {
}
