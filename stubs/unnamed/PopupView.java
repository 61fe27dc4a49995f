package unnamed;

/** Stands in for Compose's PopupLayout (a window with its params) (compile-only: what the decompiled code calls; nothing runs it). */
public class PopupView extends android.view.View {
    public android.view.WindowManager windowManager;
    public android.view.WindowManager.LayoutParams layoutParams;
    public PopupView(android.content.Context context) {
        super(context);
    }
    /**
     * Ignores its arguments here; Compose's PopupLayout keeps the dismiss callback and properties
     * and updates its window from them.
     */
    public void update(kotlin.jvm.functions.Function0 onDismiss, PopupOptions options, String tag, LayoutDirection direction) { }
}
