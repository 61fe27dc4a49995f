package unnamed;

/** Stands in for RowScope.weight(1f) as the callers take it. */
public final class RowWeights {
    private RowWeights() {
    }

    public static UiModifier fill() {
        return new FillModifier(1.0f, true);
    }
}
