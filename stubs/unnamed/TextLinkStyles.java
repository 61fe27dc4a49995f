package unnamed;

/** Stands in for Compose's TextLinkStyles. */
public final class TextLinkStyles {
    /**
     * All four styles are dropped; Compose's TextLinkStyles keeps them.
     */
    public TextLinkStyles(SpanStyle style, SpanStyle focusedStyle, SpanStyle hoveredStyle, SpanStyle pressedStyle) {
    }
}
