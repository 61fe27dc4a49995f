package unnamed;

/** Route object: the Setup screen. */
public final class SetupRoute extends Route {
    public static final SetupRoute INSTANCE = new SetupRoute();

    private SetupRoute() {
        super("Setup");
    }
}
