package unnamed;

/**
 * The companion object of McpStore; it declares no members.
 */
public final class McpStoreCompanion {
}
