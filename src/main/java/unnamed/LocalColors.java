/*
 * Refers to LocalChatTheme's key, so reading either name gives the same theme value.
 */
package unnamed;

/** The composition local of the app's colours (LocalChatTheme's, under another name). */
public final class LocalColors {
    public static final CompositionLocalKey local = LocalChatTheme.local;

    private LocalColors() {
    }
}
