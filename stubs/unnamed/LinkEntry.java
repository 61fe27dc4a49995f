package unnamed;

/** Stands in for Compose's LinkAnnotation (Saver restore) (compile-only: what the decompiled code calls; nothing runs it). */
public class LinkEntry {
    public LinkEntry(Object a0, Object a1) {
    }
}
