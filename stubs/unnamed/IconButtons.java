package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Helpers merged into one class by the shrinker: kotlinx.coroutines' MutableStateFlow factory,
 * Compose's rememberScrollState and verticalScroll (scrolling is not modelled: the modifier stays
 * as it is), the app's icon composable (an "Icon" node showing its description), and the app's
 * byte-size and time formatting.
 */
public final class IconButtons {
    private IconButtons() {
    }

    public static MutableStateFlow MutableStateFlow(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    public static ScrollState rememberIconColors(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ScrollState();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    public static UiModifier withBackground(UiModifier modifier, ScrollState state, boolean enabled) {
        return modifier;
    }

    /** A byte count for people: B, KB, MB or GB with one decimal above bytes. */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.1f %s", value, units[unit]);
    }

    /** A date and time for people, in the default locale. */
    public static String formatTime(long millis) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT).format(new java.util.Date(millis));
    }

    public static void icon(Object image, long tint, float size, String contentDescription, Composer composer, int changed, int defaults) {
        LayoutNode node = LayoutNode.begin(composer, -1520312041, "Icon", null);
        node.text = contentDescription;
        LayoutNode.finish(composer);
    }

    public static void IconButton(Object image, long tint, float size, String contentDescription, Composer composer, int changed, int defaults) {
        icon(image, tint, size, contentDescription, composer, changed, defaults);
    }
}
