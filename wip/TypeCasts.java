package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Members the shrinker merged into one class: Compose's Modifier.background, activity-compose's BackHandler, kotlin's
 * TypeIntrinsics.beforeCheckcastToFunctionOfArity, and the app's screens for Permissions, GitHub and MCP servers
 * (ScreenViews holds them) with the labels of Home's search field.
 */
public final class TypeCasts {
    public static final ComposableBlock SEARCH_PLACEHOLDER = new ComposableBlock(-1869244165, false, new ButtonLabel(dev.fox.opencode.R.string.home_search));
    public static final ComposableBlock SEARCH_ICON = new ComposableBlock(-1869244166, false, new ScreenContentLambda((byte) 9));

    private TypeCasts() {
    }

    public static UiModifier decorate(UiModifier modifier, Object color, ShapeSpec shape) {
        return Backgrounds.background(modifier, (Long) color, shape);
    }

    // kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity (merged here by the shrinker).
    public static Object checkFunctionArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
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
