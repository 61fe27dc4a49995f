package unnamed;

/** Stands in for Compose's font resolver host (compile-only: what the decompiled code calls; nothing runs it). */
public class ResolverHost {
    public Composables helper;
}
