package unnamed;

/** Stands in for helpers merged by the shrinker: two material-icons getters (which icons is not known; nothing is drawn). */
public final class ComparisonUtils {
    private static final ImageVector ICON = new ImageVector("", 24.0f, 24.0f, 24.0f, 24.0f, null, ColorValue.DEFAULT_TINT, 5, false);
    private static final ImageVector IMAGE = new ImageVector("", 24.0f, 24.0f, 24.0f, 24.0f, null, ColorValue.DEFAULT_TINT, 5, false);

    private ComparisonUtils() {
    }

    public static ImageVector getIcon() {
        return ICON;
    }

    public static ImageVector getImage() {
        return IMAGE;
    }

    /** currentValueOf(local) in a modifier node (a local's value; none here). */
    public static Object readLocalValue(LocalReader node, Object local) {
        return null;
    }

    public static Object readLocal(LocalConsumer node, Object local) {
        return null;
    }

    /** A session update of a chat request (nothing to update here). */
    public static void update(Object session, Object value) {
    }
}
