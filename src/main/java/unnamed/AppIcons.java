package unnamed;

/** The app's icons: their paths are not in the sources, and nothing is drawn, so each is an empty vector under its name. */
public final class AppIcons {
    public static final ImageVector defaultIcon = icon("defaultIcon");
    public static final ImageVector compactIcon = icon("compactIcon");
    public static final ImageVector addIcon = icon("addIcon");
    public static final ImageVector tintedIcon = icon("tintedIcon");
    public static final ImageVector terminalIcon = icon("terminalIcon");
    public static final ImageVector imageIcon = icon("imageIcon");
    public static final ImageVector fileIcon = icon("fileIcon");
    public static final ImageVector documentIcon = icon("documentIcon");

    private AppIcons() {
    }

    private static ImageVector icon(String name) {
        return new ImageVector(name, 24f, 24f, 24f, 24f, null, 0L, 0, false);
    }
}
