package unnamed;

/** Stands in for Compose's FontStyle (1 is italic). */
public final class oh0 {
    public final int value;

    public oh0(int value) {
        this.value = value;
    }
}
