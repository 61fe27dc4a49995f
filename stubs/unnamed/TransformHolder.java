package unnamed;

/** Stands in for Compose's transform capture (compile-only: what the decompiled code calls; nothing runs it). */
public class TransformHolder {
    public LayoutData result;
    public ParcelableList transforms;
}
