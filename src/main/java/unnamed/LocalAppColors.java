/*
 * Exposes the very same CompositionLocalKey instance as LocalChatTheme.local, so both names read
 * one provided value.
 */
package unnamed;

/** The composition local of the app's colours under another merged name (alias holder of LocalChatTheme.local). */
public final class LocalAppColors {
    public static final CompositionLocalKey KEY = LocalChatTheme.local;

    private LocalAppColors() {
    }
}
