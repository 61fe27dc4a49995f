/*
 * Composes one message part's text, as markdown for kind 0 and as plain text in the theme's muted
 * colour for any other kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A message part's content on the chat screen: kind 0 a text part (as markdown), kind 1 the agent's reasoning (muted). */
public final class PartContent implements Function2 {
    public final MessagePart part;
    public final ChatTheme theme;
    public final byte kind;

    public PartContent(MessagePart part, ChatTheme theme, byte kind) {
        this.part = part;
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null text renders as an empty string, so a part without text still composes.
        String text = part.text != null ? part.text : "";
        if (kind == 0) {
            MarkdownRenderer.renderMarkdown(text, (Composer) composer, 0);
        } else {
            Text.text(text, null, theme.muted, 0L, null, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
