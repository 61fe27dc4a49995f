package unnamed;

/**
 * The companion object of ProxyServer; it declares no members.
 */
public final class ProxyServerCompanion {
}
