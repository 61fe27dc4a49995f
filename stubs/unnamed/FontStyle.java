package unnamed;

/** Stands in for Compose's FontStyle (1 is italic). */
public final class FontStyle {
    public final int value;

    public FontStyle(int value) {
        this.value = value;
    }
}
