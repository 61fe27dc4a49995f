/*
 * Builds a shared ColorPair once, on class load, from a fixed packed color and the same color at
 * alpha 0.4.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final ColorPair defaultColor;

    static {
        long color = ColorBuilder.toColor(4282550004L);
        defaultColor = new ColorPair(color, ColorValues.alpha(0.4f, color));
    }
}
