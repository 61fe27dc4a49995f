package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's AndroidView: the factory is called once with LocalContext (the view is remembered) and
 * the view is kept on a node, printed by its class name (e.g. [WebView]).
 */
public final class AndroidViews {
    private AndroidViews() {
    }

    /**
     * Takes no update or onRelease callback, unlike AndroidView, and the view is only stored on
     * the node.
     */
    public static void androidView(Function1 factory, UiModifier modifier, Composer composer) {
        composer.startReplaceGroup(-1783766393);
        Object view = composer.rememberedValue();
        if (view == ComposerCompanion.Empty) {
            view = factory.invoke((Context) composer.consume(AndroidLocals.LocalContext));
            composer.updateRememberedValue(view);
        }
        composer.endReplaceGroup();
        LayoutNode node = LayoutNode.begin(composer, 1399425117, view.getClass().getSimpleName(), modifier);
        node.view = (View) view;
        LayoutNode.finish(composer);
    }
}
