package unnamed;

/** Compose's columnMeasurePolicy under another merged name (alias holder of ColumnMeasure). */
public final class MeasureKt {
    private MeasureKt() {
    }

    public static ColumnPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnMeasure.measurePolicy(arrangement, alignment, composer, changed);
    }
}
