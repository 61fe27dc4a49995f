package unnamed;

/** Stands in for material3's ColorScheme: colours under the names the callers read them by; nothing is drawn. */
public final class ColorScheme extends ColorSet {
    public long a;
    public long s;
    public long w;
    public long A;
    public long B;
    public long secondaryText;
    public long dividerColor;
    public long divider;
    public long iconTint;
    public long container;
    public long onContainer;
    public long content;
    public long error;
}
