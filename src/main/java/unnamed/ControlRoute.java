/*
 * One shared route instance, built once, whose name is "Control".
 */
package unnamed;

/** Route object: the Control screen. */
public final class ControlRoute extends Route {
    public static final ControlRoute INSTANCE = new ControlRoute();

    private ControlRoute() {
        super("Control");
    }
}
