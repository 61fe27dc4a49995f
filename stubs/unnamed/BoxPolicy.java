package unnamed;

/** Stands in for Compose's BoxMeasurePolicy: its alignment, kept on the node. */
public final class BoxPolicy {
    public final Alignment alignment;

    BoxPolicy(Alignment alignment) {
        this.alignment = alignment;
    }
}
