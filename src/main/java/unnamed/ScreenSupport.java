/*
 * Holds two static helpers: a list-row lambda that draws nothing and returns Unit, and
 * notifyChanged, which passes the repository straight on to McpEvents.onServersChanged.
 */
package unnamed;

/** Members the shrinker merged into one class: the MCP screen's change hook (ActionLambda 17 after a switch). */
public final class ScreenSupport {
    private ScreenSupport() {
    }

    /** The row a list shows when it has none (ActionLambda's row list): nothing. */
    public static final kotlin.jvm.functions.Function3 EMPTY_LIST_ITEM = (item, composer, changed) -> kotlin.Unit.INSTANCE;

    public static void notifyChanged(ModelRepository model) {
        McpEvents.onServersChanged(model);
    }
}
