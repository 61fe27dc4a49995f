package unnamed;

/** Stands in for Compose's Saver (compile-only: what the decompiled code calls; nothing runs it). */
public class SaverPair {
    public Object restore;
}
