/*
 * Singleton route for the screen named "Permissions"; the private constructor leaves INSTANCE as
 * its only object.
 */
package unnamed;

/** Route object: the Permissions screen. */
public final class PermissionsRoute extends Route {
    public static final PermissionsRoute INSTANCE = new PermissionsRoute();

    private PermissionsRoute() {
        super("Permissions");
    }
}
