package unnamed;

/** Stands in for the MeasurePolicy of Compose's Row: its arrangement and alignment, kept on the node. */
public final class RowPolicy {
    public final Object arrangement;
    public final Object alignment;

    RowPolicy(Object arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
