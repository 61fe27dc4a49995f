/*
 * Places one row's children in a row or column layout, reading each child's first coordinate from
 * the spacing array and its second from an alignment plus the row's offset. Children from
 * rowStartIndex up to, but excluding, rowIndex are placed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChildPlacer implements Function1 {
    public final int[] $crossAxisSpacing;
    public final RowColumnPolicy $measurePolicy;
    public final int[] $mainAxisPositions;
    public final int $mainAxisPositionsIndex;
    public final Placeable[] $placeables;
    public final int $rowIndex;
    public final int $rowStartIndex;
    public final Frame $this_measure;
    public final int $crossAxisLayoutSize;

    public ChildPlacer(int[] mainAxisPositions, int mainAxisPositionsIndex, int rowStartIndex, int rowIndex, Placeable[] placeables, RowColumnPolicy measurePolicy, int crossAxisLayoutSize, Frame frame, int[] crossAxisSpacing) {
        this.$mainAxisPositions = mainAxisPositions;
        this.$mainAxisPositionsIndex = mainAxisPositionsIndex;
        this.$rowStartIndex = rowStartIndex;
        this.$rowIndex = rowIndex;
        this.$placeables = placeables;
        this.$measurePolicy = measurePolicy;
        this.$crossAxisLayoutSize = crossAxisLayoutSize;
        this.$this_measure = frame;
        this.$crossAxisSpacing = crossAxisSpacing;
    }

    @Override // unnamed.ActionHandler
    public final Object invoke(Object obj) {
        PlaceScope placeRelativeWithLayer = (PlaceScope) obj;
        int[] positions = this.$mainAxisPositions;
        // A null positions array gives offset 0; otherwise the offset is this row's entry.
        int offset = positions == null ? 0 : positions[this.$mainAxisPositionsIndex];
        int start = this.$rowStartIndex;
        for (int index = start; index < this.$rowIndex; index++) {
            Placeable placeable = this.$placeables[index];
            Object parentData = placeable.getParentData();
            WeightData rowColumnParentData = parentData instanceof WeightData ? (WeightData) parentData : null;
            // A child's own alignment overrides the policy's default cross alignment.
            AxisAlignment alignment = rowColumnParentData != null ? rowColumnParentData.alignment : null;
            if (alignment == null) {
                alignment = this.$measurePolicy.crossAlignment;
            }
            int crossSize = placeable.measuredCrossSize();
            // The spacing array is indexed from the row start, so its entry 0 belongs to the row's
            // first child.
            PlaceScope.place(placeRelativeWithLayer, placeable, this.$crossAxisSpacing[index - start], alignment.position(this.$crossAxisLayoutSize, crossSize, this.$this_measure) + offset);
        }
        return Unit.INSTANCE;
    }
}
