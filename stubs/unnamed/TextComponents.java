package unnamed;

/** The merged class with material3's Text as ScreenContentLambda names it: hands on to Text. */
public final class TextComponents {
    private TextComponents() {
    }

    public static void text(String text, UiModifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        unnamed.Text.text(text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
