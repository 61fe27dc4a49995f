package unnamed;

/** Stands in for Compose's MeasurePolicy type where a column's policy is held under it (ColumnPolicy is one). */
public interface MeasurePolicy {

    /** measure(scope, measurables, constraints): a policy that measures overrides it; nothing is measured here. */
    default MeasureResult measure(Arrangement scope, java.util.List measurables, long constraints) {
        // Null here; Compose's MeasurePolicy.measure is abstract.
        return null;
    }
}
