package unnamed;

/** Route object: the About screen. */
public final class AboutRoute extends Route {
    public static final AboutRoute INSTANCE = new AboutRoute();

    private AboutRoute() {
        super("About");
    }
}
