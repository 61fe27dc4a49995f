/*
 * Adapts Kotlin functions to java.util.Comparator and picks the comparison from kind. Kind 0
 * treats the delegate as an array of selectors and compares the values they extract. Any other
 * kind treats the delegate as a two-argument function whose Number result becomes the comparison.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.comparisons.ComparisonsKt;

public final class ComparatorAdapter implements Comparator {
    public final byte kind;
    /**
     * Holds a Function1 array when kind is 0 and a Function2 for any other kind.
     */
    public final Object delegate;

    /**
     * Parameters come in the order delegate, then kind. The delegate's type must match the kind,
     * or compare throws ClassCastException.
     */
    public ComparatorAdapter(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object first, Object second) {
        byte kind = this.kind;
        Object delegate = this.delegate;
        switch (kind) {
            case 0 -> {
                // Compares by each selector in turn; the first non-zero result wins.
                Function1[] selectors = (Function1[]) delegate;
                for (Function1 selector : selectors) {
                    // compareValues puts null before any non-null value and treats two nulls as
                    // equal. Selector results must be Comparable.
                    int diff = ComparisonsKt.compareValues((Comparable) selector.invoke(first), (Comparable) selector.invoke(second));
                    if (diff != 0) {
                        return diff;
                    }
                }

                // Also reached for an empty selector array, which makes every pair compare equal.
                return 0;
            }
            default -> {
                // intValue truncates the function's result, so a Long or Double result loses high
                // bits or its fraction.
                return ((Number) ((Function2) delegate).invoke(first, second)).intValue();
            }
        }
    }
}
