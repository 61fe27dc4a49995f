package unnamed;

/** Stands in for Compose's SemanticsProperties (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticPropertyKeys {
    public static Object excluded;
    public static Object verticalScrollRange;
}
