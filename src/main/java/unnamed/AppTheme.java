package unnamed;

/** The app's theme as the markdown renderer reads it: the colours' composition local, and the code font (monospace). */
public final class AppTheme {
    public static final CompositionLocalKey LocalAppColors = LocalChatTheme.local;
    public static final FontFamily codeFontFamily = new FontFamily();

    private AppTheme() {
    }
}
