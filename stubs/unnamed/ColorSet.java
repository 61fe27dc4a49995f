package unnamed;

/** Stands in for material3's ColorScheme under the names the app's rows read (muted texts, badges' accent); cu is the scheme. */
public class ColorSet {
    public long muted;
    public long accent;
}
