/*
 * Holds ten more colour values as long fields for the chat screen: muted, error, success, user,
 * removed, banner and added colours, on top of those AppColors provides.
 */
package unnamed;

/** The app's colours as the chat screen reads them: one instance is all of its colour names (nothing is drawn by the stand-in, so they are kept as given). */
public final class ChatTheme extends AppColors {
    public long muted;
    public long error;
    public long success;
    public long userText;
    public long userBubble;
    public long removedText;
    public long removedBackground;
    public long bannerText;
    public long addedText;
    public long addedBackground;
}
