package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for material3's MaterialTheme: its content sees the colour scheme and typography. */
public final class ThemeViews {
    private ThemeViews() {
    }

    /**
     * Shapes are dropped; MaterialTheme also provides them to content.
     */
    public static void theme(ColorSet colors, Object shapes, TypeScale typography, Function2 content, Composer composer, int changed) {
        SharedHelpers.provideAll(new ProvidedValue[] {LocalColorScheme.a.provides(colors), LocalTypeScale.a.provides(typography)}, content, composer, changed);
    }
}
