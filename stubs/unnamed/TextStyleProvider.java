package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for material3's ProvideContentColorTextStyle: content sees the colour (and the style, which is not kept). */
public final class TextStyleProvider {
    private TextStyleProvider() {
    }

    /**
     * The style is dropped; material3 also merges it into LocalTextStyle.
     */
    public static void provide(long color, TextLayoutParams style, Function2 content, Composer composer, int changed) {
        SharedHelpers.provide(LocalColorScheme.contentColor.provides(new ColorValue(color)), content, composer, changed);
    }
}
