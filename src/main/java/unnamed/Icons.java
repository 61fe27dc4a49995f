/*
 * Five named vectors, created once when the class loads. The icon helper passes each one the same
 * four 24f sizes and the same remaining values, so the five differ only in their names.
 */
package unnamed;

/** More of the app's icons (the chat list's time row, the chat's files, run/preview, hibernate and about's info): their paths are not in the sources, and nothing is drawn, so each is an empty vector under its name. */
public final class Icons {
    public static final ImageVector TIME = icon("TIME");
    public static final ImageVector Files = icon("Files");
    public static final ImageVector Play = icon("Play");
    public static final ImageVector Hibernate = icon("Hibernate");
    public static final ImageVector Info = icon("Info");

    private Icons() {
    }

    private static ImageVector icon(String name) {
        return new ImageVector(name, 24f, 24f, 24f, 24f, null, 0L, 0, false);
    }
}
