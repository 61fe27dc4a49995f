package unnamed;

/** Members the shrinker merged into one class: the MCP screen's change hook (ActionLambda 17 after a switch). */
public final class ScreenSupport {
    private ScreenSupport() {
    }

    public static void notifyChanged(ModelRepository model) {
        McpEvents.onServersChanged(model);
    }
}
