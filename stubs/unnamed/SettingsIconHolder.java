package unnamed;

/** Stands in for the cache of material-icons' Icons.Filled.Settings, built on first use. */
public final class SettingsIconHolder {
    public static ImageVector icon;

    private SettingsIconHolder() {
    }
}
