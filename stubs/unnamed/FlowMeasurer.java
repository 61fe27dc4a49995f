package unnamed;

/** Stands in for Compose's RowColumnMeasurePolicy (constraints, sizes, arrangement, result) (compile-only: what the decompiled code calls; nothing runs it). */
public class FlowMeasurer {
    public long createConstraints(int mainMin, int mainMax, int crossMax, boolean isPrioritizing) { return 0L; }
    public int mainAxisSize(PlacedItem placeable) { return 0; }
    public int crossAxisSize(PlacedItem placeable) { return 0; }
    public void arrange(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, MainAxisArrangement arrangement) { }
    public RowColumnResult buildResult(PlacedItem[] placeables, MainAxisArrangement arrangement, int[] positions, int mainSize, int crossSize,
            int[] outSizes, int flags, int start, int end) { return new RowColumnResult(); }
}
