package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Members the shrinker merged into one class: activity-compose's BackHandler, the app's screens for Permissions,
 * GitHub and MCP servers (ScreenViews holds them), and labels of Home's search field and of dialog buttons whose
 * texts are not in the sources.
 */
public final class TypeCasts {
    public static final ComposableBlock SEARCH_PLACEHOLDER = new ComposableBlock(-1869244165, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock SEARCH_ICON = new ComposableBlock(-1869244166, false, new ScreenContentLambda((byte) 9));
    public static final ComposableBlock Header = new ComposableBlock(-1869244167, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock Section = new ComposableBlock(-1869244168, false, new StatusBlock(null, (byte) 0));
    public static final ComposableBlock Title = new ComposableBlock(-1869244169, false, new StatusBlock(null, (byte) 0));

    private TypeCasts() {
    }

    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        BackDispatcher.backHandler(enabled, onBack, composer, changed);
    }

    public static void storageScreen(ModelRepository model, Function0 onBack, Composer composer, int changed) {
        ScreenViews.storageScreen(model, onBack, composer, changed);
    }

    public static void filesScreen(ModelRepository model, Function0 onBack, Composer composer, int changed) {
        ScreenViews.filesScreen(model, onBack, composer, changed);
    }

    public static void logScreen(ModelRepository model, Function0 onBack, Composer composer, int changed) {
        ScreenViews.logScreen(model, onBack, composer, changed);
    }
}
