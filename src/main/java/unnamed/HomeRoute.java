/*
 * The single shared route instance named Home; no other can be made.
 */
package unnamed;

/** Route object: the Home screen. */
public final class HomeRoute extends Route {
    public static final HomeRoute INSTANCE = new HomeRoute();

    private HomeRoute() {
        super("Home");
    }
}
