/*
 * Holds suppliers for a scroll value and its maximum, read only when toString runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
    public final Function0 value;
    public final Function0 maxValue;

    public ScrollAxisRange(Function0 value, Function0 maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("ScrollAxisRange(value=");
        // toString invokes both suppliers on every call, so the text shows their current values,
        // and reverseScrolling is always printed as false.
        Object currentValue = this.value.invoke();
        Object maximum = this.maxValue.invoke();
        b.append(currentValue)
                .append(", maxValue=")
                .append(maximum)
                .append(", reverseScrolling=false");
        return b + ")";
    }
}
