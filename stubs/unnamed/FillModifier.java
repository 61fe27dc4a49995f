package unnamed;

/** Stands in for Compose's LayoutWeightElement (RowScope/ColumnScope.weight); kept on the node, not measured. */
public final class FillModifier implements UiModifier {
    public final float weight;
    public final boolean fill;

    public FillModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
