package unnamed;

/**
 * The companion object of OpencodeServerManager; it declares no members.
 */
public final class ServerCompanion {
}
