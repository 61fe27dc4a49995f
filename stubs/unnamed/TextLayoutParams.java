package unnamed;

/** Stands in for Compose's TextStyle; nothing is drawn, so a style keeps nothing. */
public final class TextLayoutParams {
    /**
     * Holds no attributes, unlike Compose's TextStyle.
     */
    public static final TextLayoutParams Default = new TextLayoutParams();
}
