package unnamed;

/** Stands in for the cache of material-icons' Icons.Filled.Info, built on first use. */
public final class InfoIconHolder {
    public static ImageVector icon;

    private InfoIconHolder() {
    }
}
