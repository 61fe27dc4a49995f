/*
 * One shared route instance, built once, whose name is "Commands".
 */
package unnamed;

/** Route object: the Commands screen. */
public final class CommandsRoute extends Route {
    public static final CommandsRoute INSTANCE = new CommandsRoute();

    private CommandsRoute() {
        super("Commands");
    }
}
