package unnamed;

/** Stands in for Compose's PersistentCompositionLocalMap (a composer's saved providers); nothing is kept in it here. */
public final class Options {
    public Options() {
    }

    public Options(int size) {
    }
}
