package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for helpers merged by the shrinker: material3's IconButton, AlertDialog and
 * CircularProgressIndicator, a top bar, the app's icon, Compose's rememberScrollState and scroll
 * modifiers (scrolling is not modelled), and the app's file-size text.
 */
public final class Widgets {
    private Widgets() {
    }

    public static void icon(Object image, long tint, float size, String contentDescription, Composer composer, int changed, int defaults) {
        IconButtons.icon(image, tint, size, contentDescription, composer, changed, defaults);
    }

    public static void iconButton(Function0 onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // colors and interactionSource are dropped here, while material3's IconButton tints its
        // content from colors and reports presses to interactionSource.
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    /** AlertDialog: title, text, then the dismiss and confirm buttons, in a "Dialog" node. */
    public static void alertDialog(Function0 onDismiss, Function2 confirmButton, UiModifier modifier, Function2 dismissButton, Function2 title, Function2 text, Object shape,
            long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int defaults) {
        Material.dialog(onDismiss, composer, title, text, dismissButton, confirmButton);
    }

    /** A top bar: its title and subtitle, then its actions. */
    public static void topBar(String title, String subtitle, Function0 onBack, UiModifier modifier, Object actions, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1903318234);
        Text.text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        if (subtitle != null) {
            Text.text(subtitle, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        Material.content(actions, composer);
        composer.endReplaceGroup();
    }

    public static void progressIndicator(long color, long trackColor, UiModifier modifier, Composer composer, int changed, int defaults) {
        Material.progress(null, modifier, composer);
    }

    public static ScrollState rememberScrollState(Composer composer) {
        // This is a plain remember, while Compose's rememberScrollState uses rememberSaveable, so
        // its position survives recreation.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ScrollState();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    public static UiModifier scrollable(UiModifier modifier, ScrollState state, boolean enabled) {
        // Returns the modifier unchanged, whereas Compose's scroll modifiers add scroll handling.
        return modifier;
    }

    public static UiModifier horizontalScroll(UiModifier modifier, ScrollState state) {
        return modifier;
    }

    public static String formatFileSize(long bytes) {
        return IconButtons.formatBytes(bytes);
    }
}
