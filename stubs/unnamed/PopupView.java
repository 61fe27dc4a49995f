package unnamed;

/** Stands in for Compose's PopupLayout (compile-only: what the decompiled code calls; nothing runs it). */
public class PopupView {
    public Object layoutParams;
    public Object windowManager;
    public Object update(Object a0, Object a1, Object a2, Object a3) { return null; }
}
