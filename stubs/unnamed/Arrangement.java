package unnamed;

/** Compose's Arrangement under the name StateContentLambda reads it by (alias holder of Arrangements). */
public final class Arrangement {
    public static final SpacedArrangement Top = Arrangements.TOP;
    /** PointerIcon.Default, merged here by the shrinker. */
    public static final BoundsSource DEFAULT = new BoundsSource();

    private Arrangement() {
    }

    /** The measure scope's layout direction. */
    public Frame getLayoutDirection() {
        return Frame.Ltr;
    }

    /** MeasureScope.layout(width, height, alignmentLines, placementBlock) where a policy names its scope Arrangement. */
    public MeasureResult layout(int width, int height, java.util.Map alignmentLines, kotlin.jvm.functions.Function1 placementBlock) {
        // Returns null and never runs placementBlock, unlike MeasureScope.layout.
        return null;
    }
}
