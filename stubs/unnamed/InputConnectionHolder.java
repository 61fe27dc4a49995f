package unnamed;

/** Stands in for Compose's input connection view holder (compile-only: what the decompiled code calls; nothing runs it). */
public class InputConnectionHolder {
    public android.view.View view;
}
