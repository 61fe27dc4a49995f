package unnamed;

/** Stands in for Compose's SpanStyle; what it sets is not drawn. */
public final class SpanStyle {
    public SpanStyle(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, Object fontSynthesis, FontFamily fontFamily, String fontFeatureSettings, long letterSpacing,
            Object baselineShift, Object textGeometricTransform, Object localeList, long background, TextDecoration textDecoration, Object shadow, int defaults) {
    }
}
