package unnamed;

/** Stands in for Compose's PaddingValues, as a Scaffold gives its content (sizes stay plain: all zero). */
public final class InsetPadding implements Padding {
    public static final InsetPadding ZERO = new InsetPadding();

    /** PaddingValues.calculateStartPadding/EndPadding (all zero here). */
    public float start(Frame direction) {
        // Always zero here, unlike the PaddingValues a Scaffold gives, which hold its bars' sizes.
        return 0f;
    }

    public float end(Frame direction) {
        return 0f;
    }
}
