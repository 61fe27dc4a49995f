package unnamed;

/** Stands in for Compose's AnnotatedString: its text (styles and links are not drawn). */
public final class fd {
    public final String text;

    public fd(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
