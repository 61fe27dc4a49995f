package unnamed;

/** Stands in for Compose's SpanStyle; what it sets is not drawn. */
public final class p52 {
    public p52(long color, long fontSize, qh0 fontWeight, oh0 fontStyle, Object fontSynthesis, dk0 fontFamily, String fontFeatureSettings, long letterSpacing,
            Object baselineShift, Object textGeometricTransform, Object localeList, long background, ib2 textDecoration, Object shadow, int defaults) {
    }
}
