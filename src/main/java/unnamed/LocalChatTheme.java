/*
 * Holds one shared composition-local key built with ChatTheme::new as its factory, and
 * TextLayoutParams.Default as the code-block text style.
 */
package unnamed;

/** The composition local of the chat screen's colours, and its monospace text style. */
public final class LocalChatTheme {
    public static final CompositionLocalKey local = new CompositionLocalKey(ChatTheme::new);
    public static final TextLayoutParams monospaceStyle = TextLayoutParams.Default;

    private LocalChatTheme() {
    }
}
