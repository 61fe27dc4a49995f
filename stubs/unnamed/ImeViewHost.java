package unnamed;

/** Stands in for Compose's IME view host (compile-only: what the decompiled code calls; nothing runs it). */
public class ImeViewHost {
    public android.view.View view;
}
