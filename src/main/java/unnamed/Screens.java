/*
 * Composes a settings page in a fixed order: a top bar whose title comes from a string resource
 * and whose back action is onBack, then the caller's content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** An older settings screen (its restart lambda is ComposeLambda 11, which nothing builds): the title bar and the content. */
public final class Screens {
    private Screens() {
    }

    public static void settingsScreen(MainViewModel viewModel, Function0 onBack, Function2 content, Composer composer, int changed) {
        Widgets.topBar(AppContext.getString(dev.fox.opencode.R.string.home_6), null, onBack, null, null, composer, 0, 0);
        content.invoke(composer, 0);
    }
}
