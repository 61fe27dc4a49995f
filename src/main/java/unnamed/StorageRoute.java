package unnamed;

/** Route object: the Storage screen. */
public final class StorageRoute extends Route {
    public static final StorageRoute INSTANCE = new StorageRoute();

    private StorageRoute() {
        super("Storage");
    }
}
