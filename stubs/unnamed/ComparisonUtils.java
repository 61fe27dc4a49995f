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

    public static kotlinx.serialization.json.JsonElement put(kotlinx.serialization.json.JsonObjectBuilder builder, String key, String value) {
        return kotlinx.serialization.json.JsonElementBuildersKt.put(builder, key, value);
    }
}
