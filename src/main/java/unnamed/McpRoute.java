/*
 * Singleton route whose name "Mcp" is passed to Route's constructor.
 */
package unnamed;

/** Route object: the Mcp screen. */
public final class McpRoute extends Route {
    public static final McpRoute INSTANCE = new McpRoute();

    private McpRoute() {
        super("Mcp");
    }
}
