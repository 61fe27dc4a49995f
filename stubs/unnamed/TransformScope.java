package unnamed;

/** Stands in for Compose's transform scope (compile-only: what the decompiled code calls; nothing runs it). */
public class TransformScope {
    public LayoutData result;
    public TransformScope(Object a0) {
    }
}
