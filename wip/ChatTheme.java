package unnamed;

/** The chat screen's colours (nothing is drawn by the stand-in, so they are kept as given). */
public final class ChatTheme extends AccentColors {
    public long muted;
    public long error;
    public long success;
    public long codeBackground;
    public long userText;
    public long userBubble;
    public long removedText;
    public long removedBackground;
    public long bannerText;
    public long addedText;
    public long addedBackground;
}
