package unnamed;

/**
 * The companion object of CommandStore; it declares no members.
 */
public final class CommandStoreCompanion {
}
