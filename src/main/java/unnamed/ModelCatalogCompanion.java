package unnamed;

/**
 * The companion object of ModelCatalog; it declares no members.
 */
public final class ModelCatalogCompanion {
}
