package unnamed;

/**
 * Members the shrinker merged into one class: Compose's Modifier.background, activity-compose's BackHandler, and the
 * app's screens for Permissions, GitHub and MCP servers (ScreenViews holds them) with labels of Home's search field;
 * at the end kotlin's function-arity check; Compose's Paint() (newPaint).
 */
public final class TypeCasts {
    private TypeCasts() {
    }

    public static UiModifier decorate(UiModifier modifier, Object color, ShapeSpec shape) {
        return Backgrounds.background(modifier, (Long) color, shape);
    }

    public static PaintWrapper newPaint() {
        return new PaintWrapper();
    }

    // kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity (merged here by the shrinker).
    public static Object checkFunctionArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    // Labels of StateContentLambda's dialog buttons (nothing builds those kinds; their texts are not in the sources).
    public static final ComposableBlock Header = new ComposableBlock(-1869244167, false, new ButtonLabel(dev.fox.opencode.R.string.ok));
    public static final ComposableBlock Section = new ComposableBlock(-1869244168, false, new ButtonLabel(dev.fox.opencode.R.string.ok));
    public static final ComposableBlock Title = new ComposableBlock(-1869244169, false, new ButtonLabel(dev.fox.opencode.R.string.ok));

    public static final ComposableBlock SEARCH_PLACEHOLDER = new ComposableBlock(-1869244165, false, new ButtonLabel(dev.fox.opencode.R.string.home_search));
    public static final ComposableBlock SEARCH_ICON = new ComposableBlock(-1869244166, false, new ScreenContentLambda((byte) 9));

    public static void backHandler(boolean enabled, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        BackDispatcher.backHandler(enabled, onBack, composer, changed);
    }

    // The app's Permissions, GitHub and MCP screens under the names MainContent calls them by (ScreenViews holds them).
    public static void storageScreen(ModelRepository model, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        ScreenViews.storageScreen(model, onBack, composer, changed);
    }

    public static void filesScreen(ModelRepository model, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        ScreenViews.filesScreen(model, onBack, composer, changed);
    }

    public static void logScreen(ModelRepository model, kotlin.jvm.functions.Function0 onBack, Composer composer, int changed) {
        ScreenViews.logScreen(model, onBack, composer, changed);
    }

    // Compose's SemanticsNode.isHidden (compile-only: CommonUtils' semantics walk, which nothing here runs).
    public static boolean isHidden(SemanticsTreeNode node) {
        return false;
    }
}
