package unnamed;

/**
 * Pairs a current value with its maximum, both read from sources on demand.
 */
public final class ScrollAxisRange {
    public final ValueSource value;
    public final ValueSource maxValue;

    public ScrollAxisRange(ValueSource value, ValueSource maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("ScrollAxisRange(value=");
        // Both sources are read at the moment of formatting, so the text shows their values now,
        // not at construction.
        Object currentValue = this.value.get();
        Object maximum = this.maxValue.get();
        b.append(currentValue)
                .append(", maxValue=")
                .append(maximum)
                .append(", reverseScrolling=false");
        return b + ")";
    }
}
