package unnamed;

/**
 * The companion object of ProvidersStore; it declares no members.
 */
public final class ProvidersStoreCompanion {
}
