package unnamed;

/** Stands in for Compose's item source (compile-only: what the decompiled code calls; nothing runs it). */
public class ItemSource {
    public java.util.List items() { return null; }
}
