package unnamed;

/** Stands in for Compose's rowMeasurePolicy (measurePolicy, rowPolicy, rowMeasurePolicy, measure and a are the callers' names). */
public final class RowColumn {
    private RowColumn() {
    }

    public static RowPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // A new policy is made on every call, with composer and changed unused, where Compose
        // remembers the policy in the composition.
        return new RowPolicy(arrangement, alignment);
    }

    public static RowPolicy rowPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static RowPolicy measure(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static RowPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static RowPolicy rowMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
