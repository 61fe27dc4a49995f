package unnamed;

/** Stands in for Compose's Saver (compile-only: what the decompiled code calls; nothing runs it). */
public class TypedSaver {
    public Object restore;
}
