package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for material3's buttons (Button, FilledTonalButton, OutlinedButton, TextButton), merged
 * into one class by the shrinker with other helpers: a "Button" node with the click, its content
 * (a RowScope lambda) composed inside. In the defaults mask, bit 2 means enabled is left at true.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    static void button(Function0 onClick, UiModifier modifier, boolean enabled, Function3 content, Composer composer, int defaults) {
        LayoutNode node = LayoutNode.begin(composer, -2101234553, "Button", modifier);
        node.onClick = onClick;
        node.enabled = (defaults & 4) != 0 || enabled;
        content.invoke(RowScope.INSTANCE, composer, 6);
        LayoutNode.finish(composer);
    }

    public static void Button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void button(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void primaryButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void textButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    public static void secondaryButton(Function0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, Function3 content, Composer composer, int changed, int defaults) {
        button(onClick, modifier, enabled, content, composer, defaults);
    }

    /** currentCompositeKeyHash. */
    public static int compositeKeyHash(Composer composer) {
        return Long.hashCode(composer.compoundKeyHash);
    }
}
