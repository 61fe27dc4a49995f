/*
 * Layout node that pads its child on each side by the difference between two inset sources. It
 * sizes itself around the child within the incoming constraints, and it wraps measurables with its
 * inner Measurer.
 */
package unnamed;

import kotlin.collections.MapsKt;

public class MeasureWrapperNode extends KeyEventNode implements LayoutModifierNode {
    public Measurer inner;

    public MeasureWrapperNode(Measurer measurer) {
        this.inner = measurer;
    }

    @Override
    public final Measurer wrapMeasurable(Measurer measurer) {
        Measurer measurer2 = this.inner;
        return new MeasurableWrapper(measurer, measurer2);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ComposeUtils.clearCaches(this);
    }

    @Override
    public final MeasureResult measure(Arrangement arrangement, Measurable measurable, long j) {
        // Each side's padding is the LambdaDispatcher value minus the BaseInsets value for that
        // side. Start and end are resolved using the current layout direction.
        int startPadding = LambdaDispatcher.startPadding(arrangement, arrangement.getLayoutDirection()) - BaseInsets.startPadding(arrangement, arrangement.getLayoutDirection());
        int topPadding = LambdaDispatcher.topPadding(arrangement) - BaseInsets.topPadding(arrangement);
        int endPadding = LambdaDispatcher.endPadding(arrangement, arrangement.getLayoutDirection()) - BaseInsets.endPadding(arrangement, arrangement.getLayoutDirection());
        int bottomPadding = LambdaDispatcher.bottomPadding(arrangement) - BaseInsets.bottomPadding(arrangement);
        int i = startPadding + endPadding;
        int i2 = topPadding + bottomPadding;
        // The child's constraints shrink by the total horizontal and vertical padding. For
        // example, start 8 and end 4 remove 12 from the width.
        Placeable next = measurable.next(Constraints.offset(j, -i, -i2));
        // The final size adds the padding back and is clamped to the incoming constraints. The
        // child is then placed offset by the start and top padding.
        return arrangement.layout(Constraints.constrainWidth(next.width + i, j), Constraints.constrainHeight(next.height + i2, j), MapsKt.emptyMap(), new PlacementBlock(next, startPadding, topPadding, (byte) 0));
    }
}
