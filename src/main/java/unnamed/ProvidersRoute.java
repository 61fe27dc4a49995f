/*
 * Singleton route: the private constructor leaves INSTANCE as the only one, keyed "Providers".
 */
package unnamed;

/** Route object: the Providers screen. */
public final class ProvidersRoute extends Route {
    public static final ProvidersRoute INSTANCE = new ProvidersRoute();

    private ProvidersRoute() {
        super("Providers");
    }
}
