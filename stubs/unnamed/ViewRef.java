package unnamed;

/** Stands in for Compose's view ref (compile-only: what the decompiled code calls; nothing runs it). */
public class ViewRef {
    public android.view.View view;
}
