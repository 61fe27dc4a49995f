package unnamed;

/** columnMeasurePolicy as HomeContentLambda and ScreenLambda name it: hands on to ColumnMeasure. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static ColumnPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnMeasure.measurePolicy(arrangement, alignment, composer, changed);
    }

    public static ColumnPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return ColumnMeasure.measurePolicy(arrangement, alignment, composer, changed);
    }
}
