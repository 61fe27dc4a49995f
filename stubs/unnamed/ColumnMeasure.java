package unnamed;

/** Stands in for Compose's columnMeasurePolicy (measurePolicy, columnPolicy, measure and a are the callers' names). */
public final class ColumnMeasure {
    private ColumnMeasure() {
    }

    public static ColumnPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // A new policy that only holds its two arguments is made on each call, and composer is
        // ignored; Compose's columnMeasurePolicy remembers its policy and measures children.
        return new ColumnPolicy(arrangement, alignment);
    }

    public static ColumnPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static ColumnPolicy measure(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }

    public static ColumnPolicy a(Object arrangement, Object alignment, Composer composer, int changed) {
        return measurePolicy(arrangement, alignment, composer, changed);
    }
}
