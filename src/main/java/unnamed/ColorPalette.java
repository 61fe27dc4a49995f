/*
 * Declares ten more long colour fields on top of AccentColors; with no initializers each is 0
 * until assigned, and subclasses share these slots rather than redeclaring them.
 */
package unnamed;

/**
 * The app's colours of texts, chips, cards and banners under the names the chat screen reads them by (nothing is
 * drawn by the stand-in, so they are kept as given; AppColors and ChatTheme extend it).
 */
public class ColorPalette extends AccentColors {
    public long mutedText;
    public long chipBackground;
    public long tertiaryText;
    public long secondaryText;
    public long cardBackground;
    public long accent;
    public long statusBackground;
    public long errorText;
    public long errorBackground;
    public long dividerColor;
}
