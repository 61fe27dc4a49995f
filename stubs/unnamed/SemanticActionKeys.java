package unnamed;

/** Stands in for Compose's SemanticsActions (compile-only: what the decompiled code calls; nothing runs it). */
public class SemanticActionKeys {
    public static Object scrollBy;
}
