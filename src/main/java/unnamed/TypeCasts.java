package unnamed;

/**
 * Members the shrinker merged into one class: Compose's Modifier.background, activity-compose's BackHandler, and the
 * app's screens for Permissions, GitHub and MCP servers (ScreenViews holds them) with labels of Home's search field;
 * at the end kotlin's function-arity check.
 */
public final class TypeCasts {
    private TypeCasts() {
    }

    public static UiModifier decorate(UiModifier modifier, Object color, ShapeSpec shape) {
        return Backgrounds.background(modifier, (Long) color, shape);
    }

    // kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity (merged here by the shrinker).
    public static Object checkFunctionArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }

    // Labels of StateContentLambda's dialog buttons (nothing builds those kinds; their texts are not in the sources).
    public static final ComposableBlock Header = new ComposableBlock(-1869244167, false, new ButtonLabel(dev.fox.opencode.R.string.ok));
    public static final ComposableBlock Section = new ComposableBlock(-1869244168, false, new ButtonLabel(dev.fox.opencode.R.string.ok));
    public static final ComposableBlock Title = new ComposableBlock(-1869244169, false, new ButtonLabel(dev.fox.opencode.R.string.ok));
}
