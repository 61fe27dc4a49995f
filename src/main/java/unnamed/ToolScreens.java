package unnamed;

import kotlin.jvm.functions.Function0;

/** The Accounts and Screen control screens under the names MainContent calls them by (ScreenViews holds them). */
public final class ToolScreens {
    private ToolScreens() {
    }

    public static void toolsScreen(ModelRepository model, Function0 onBack, Composer composer, int changed) {
        ScreenViews.toolsScreen(model, onBack, composer, changed);
    }

    public static void exportScreen(ModelRepository model, Function0 onBack, Composer composer, int changed) {
        ScreenViews.exportScreen(model, onBack, composer, changed);
    }
}
