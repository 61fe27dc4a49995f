package unnamed;

/** The colours of material3's ColorScheme that the app's rows read (muted texts, badges' accent), as ColorScheme's base class. */
public class ColorSet {
    public long muted;
    public long accent;
}
