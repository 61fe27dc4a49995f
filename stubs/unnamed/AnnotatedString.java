package unnamed;

/** Stands in for Compose's AnnotatedString: its text (styles and links are not drawn). */
public final class AnnotatedString {
    public final String text;

    public AnnotatedString(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /** Stands in for Compose's AnnotatedString.Builder: the text appended, with pushed links and styles counted and popped. */
    public static final class Builder {
        private final StringBuilder text = new StringBuilder();
        private int depth;

        public void append(char c) {
            text.append(c);
        }

        public void append(String s) {
            text.append(s);
        }

        /**
         * Links and styles are dropped here, while AnnotatedString.Builder keeps them as ranges.
         */
        public int pushLink(LinkAnnotation link) {
            return depth++;
        }

        public int pushStyle(SpanStyle style) {
            return depth++;
        }

        public void pop(int index) {
            depth = index;
        }

        public AnnotatedString toAnnotatedString() {
            return new AnnotatedString(text.toString());
        }
    }
}
