package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's Updater and the runtime's state factories, merged into one class by the
 * shrinker: set runs a node setter on the current node when its value changed.
 */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void set(Function2 setter, Composer composer, Object value) {
        if (composer.inserting || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** ViewTreeViewModelStoreOwner.get. */
    public static Object findViewModelStoreOwner(android.view.View view) {
        return FoxUtilsKt.findTag(view, dev.fox.opencode.R.id.view_tree_view_model_store_owner);
    }
}
