package unnamed;

/** Stands in for Compose's TextDecoration. */
public final class TextDecoration {
    public static final TextDecoration Underline = new TextDecoration();
    public static final TextDecoration LineThrough = new TextDecoration();
}
