/*
 * Shared constants: a button height taken from size tokens and a content padding.
 */
package unnamed;

public abstract class ShapeDefaults {
    public static final float buttonHeight = SizeTokens.itemHeight;
    public static final EdgePadding contentPadding = new EdgePadding(12.0f, 0.0f, 12.0f, 0.0f);
}
