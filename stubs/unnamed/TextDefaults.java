package unnamed;

/** Stands in for Compose's TextStyle.Default and the empty AnnotatedString, merged by the shrinker. */
public final class TextDefaults {
    public static final TextLayoutParams defaultStyle = TextLayoutParams.Default;
    public static final AnnotatedString empty = new AnnotatedString("");

    private TextDefaults() {
    }
}
