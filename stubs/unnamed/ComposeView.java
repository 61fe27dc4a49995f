package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's ComposeView: a real Android View hosting a composition of its content
 * while attached to a window. What it shows prints as text ({@link #dump}); a node found by its
 * text can be clicked, toggled or typed into.
 */
public class ComposeView extends FrameLayout {
    public final Composer composer = new Composer();
    private Function2 content;

    public ComposeView(Context context) {
        super(context);
    }

    /**
     * The parent is ignored here; Compose's ComposeView composes under the given context, so its
     * locals and recomposition come from that parent.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(Function2 content) {
        this.content = content;
        if (isAttachedToWindow()) {
            start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    private void start() {
        if (content != null) {
            composer.parentLocals = LocalMap.EMPTY.plus(new ProvidedValue[] {
                AndroidLocals.LocalContext.provides(getContext()),
                AndroidLocals.LocalView.provides(this),
                AndroidLocals.LocalLifecycleOwner.provides(FoxUtilsKt.findLifecycleOwner(this)),
                ViewModelOwnerLocal.local.provides(ContentRenderer.findViewModelStoreOwner(this))});
            composer.setContent(content);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        composer.dispose();
        super.onDetachedFromWindow();
    }

    /** What the screen shows: one line a text, button, field, switch..., indented by nesting. */
    public String dump() {
        return composer.root.dump();
    }

    public void click(String shown) {
        composer.root.click(shown);
    }

    public void toggle(String shown) {
        composer.root.toggle(shown);
    }

    public void type(String shown, String value) {
        composer.root.type(shown, value);
    }
}
