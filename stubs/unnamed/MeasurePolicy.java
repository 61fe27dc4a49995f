package unnamed;

/** Stands in for Compose's MeasurePolicy type where a column's policy is held under it (ColumnPolicy is one). */
public interface MeasurePolicy {
}
