/*
 * Immutable pair of a segment's text and a flag telling whether it renders as code or as markdown.
 */
package unnamed;

/** A piece of a chat text as the markdown renderer splits it at ``` fences: plain markdown, or a code block. */
public final class MarkdownSegment {
    public final String text;
    public final boolean code;

    public MarkdownSegment(String text, boolean code) {
        this.text = text;
        this.code = code;
    }
}
