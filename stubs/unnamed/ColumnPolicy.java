package unnamed;

/** Stands in for the MeasurePolicy of Compose's Column: its arrangement and alignment, kept on the node. */
public final class ColumnPolicy implements MeasureBlock, MeasurePolicy {
    public final Object arrangement;
    public final Object alignment;

    ColumnPolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
