/*
 * Composes either a list of chat text segments or a restart call into MarkdownRenderer.fencedCode,
 * chosen by kind. For segments it walks them in order, showing markdown through renderMarkdown and
 * code blocks as monospace text on a rounded, full-width background. first and second hold
 * different types per kind and are cast when used.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * MarkdownRenderer.fencedCode's lambdas: its content (the segments in order: markdown through renderMarkdown, code
 * blocks in the code font on the code background), and (kind 19) its restart.
 */
public final class MarkdownContentLambda implements Function2 {
    public final byte kind;
    public final int changed;
    public final Object first;
    public final Object second;

    public MarkdownContentLambda(List segments, AppColors colors) {
        // The two-argument form sets kind 0, so invoke takes the segment path.
        this((byte) 0, 0, segments, colors);
    }

    public MarkdownContentLambda(byte kind, int changed, Object first, Object second) {
        this.kind = kind;
        this.changed = changed;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        Composer c = (Composer) composer;
        if (kind == 19) {
            // Kind 19 needs first as a String and second as a UiModifier; the stored changed
            // flags, with the low bit set, go through updateFlags.
            MarkdownRenderer.fencedCode((String) first, (UiModifier) second, c, ResultUtils.updateFlags(changed | 1));
            return Unit.INSTANCE;
        }
        // Any kind but 19 needs second as AppColors and first as a List of MarkdownSegment;
        // another element type fails the cast.
        AppColors colors = (AppColors) second;
        for (Object item : (List) first) {
            MarkdownSegment segment = (MarkdownSegment) item;
            if (segment.code) {
                // Each code block gets its own modifier with codeBackground and 6-unit rounded
                // corners.
                UiModifier block = Backgrounds.background(SizeModifiers.fillWidth, colors.codeBackground, ShapeFactory.rounded(6.0F));
                Text.text(segment.text, block, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, LocalChatTheme.monospaceStyle, c, 0, 0, 131070);
            } else {
                MarkdownRenderer.renderMarkdown(segment.text, c, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
