package unnamed;

/** rowMeasurePolicy as ChatComposables names it: hands on to RowColumn. */
public final class RowMeasure {
    private RowMeasure() {
    }

    public static RowPolicy measurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowColumn.measurePolicy(arrangement, alignment, composer, changed);
    }
}
