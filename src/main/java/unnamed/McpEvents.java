/*
 * Reacts to a change of the MCP server list by stopping the repository's running runtimes through
 * RepoEvents.stopRunning.
 */
package unnamed;

/** What follows a change of the MCP servers (they go into a chat runtime's configuration): the running runtimes stop. */
public final class McpEvents {
    private McpEvents() {
    }

    public static void onServersChanged(ModelRepository model) {
        RepoEvents.stopRunning(model);
    }
}
