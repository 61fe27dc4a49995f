/*
 * Measures children by taking the largest width and height the incoming constraints allow. It
 * delegates placement of the measurables to a DispatchLambda built from the list and this policy.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    public final Function0 source;

    public LayoutMeasurePolicy(Function0 valueSource) {
        this.source = valueSource;
    }

    @Override
    public final MeasureResult measure(Arrangement arrangement, List list, long j) {
        // j is the packed constraints, and the layout always takes their maximum size with
        // Alignment.EMPTY, so the result's size does not depend on the children.
        int maxWidth = Constraints.maxWidth(j);
        int maxHeight = Constraints.maxHeight(j);
        DispatchLambda dispatchLambda = new DispatchLambda(list, this, (byte) 25);
        return arrangement.layout(maxWidth, maxHeight, Alignment.EMPTY, dispatchLambda);
    }
}
