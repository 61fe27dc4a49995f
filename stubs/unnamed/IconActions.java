package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for material3's IconButton and a badge (a text), merged by the shrinker. */
public final class IconActions {
    private IconActions() {
    }

    /** An IconButton: a "Button" node around its icon; bit 2 of the defaults mask leaves enabled at true. */
    public static void iconButton(Function0 onClick, UiModifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // Colors and interaction source go unused, unlike material3's IconButton, which draws with
        // them.
        Material.button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void badge(String text, long color, UiModifier modifier, Composer composer, int changed) {
        Text.text(text, modifier, color, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
    }
}
