package unnamed;

/** Route object: the Settings screen. */
public final class SettingsRoute extends Route {
    public static final SettingsRoute INSTANCE = new SettingsRoute();

    private SettingsRoute() {
        super("Settings");
    }
}
