package unnamed;

/** Stands in for Compose's PartialGapBuffer (an EditingBuffer's text): its length (b()) and chars. Compile-only. */
public final class vw0 {
    private final StringBuilder text;

    public vw0(String text) {
        this.text = new StringBuilder(text);
    }

    public int b() {
        return text.length();
    }

    public int length() {
        return text.length();
    }

    public char charAt(int index) {
        return text.charAt(index);
    }

    public void replace(int start, int end, String replacement) {
        text.replace(start, end, replacement);
    }
}
