/*
 * Holds a selection within one selectable, given by info, with anchor and focus offsets, which
 * handle is moving and an optional range in layoutInfo. Lookups by id answer only for that one
 * selectable, the crossed state comes from comparing the two offsets, and the range map it builds
 * always has exactly one entry.
 */
package unnamed;

public final class SingleSelectionLayout implements SelectionLayout {
    public final boolean isStartHandle;
    public final int anchorOffset;
    public final int focusOffset;
    /**
     * May be null; shouldRecomputeSelection then always reports true.
     */
    public final SelectionRange layoutInfo;
    public final SelectionInfo info;

    public SingleSelectionLayout(boolean z, int i, int i2, SelectionRange selectionRange, SelectionInfo selectionInfo) {
        this.isStartHandle = z;
        this.anchorOffset = i;
        this.focusOffset = i2;
        this.layoutInfo = selectionRange;
        this.info = selectionInfo;
    }

    @Override
    public boolean getIsStartHandle() {
        return this.isStartHandle;
    }

    @Override
    public SelectionInfo getInfo() {
        return this.info;
    }

    @Override
    public SelectionInfo getInfoForId(long selectableId) {
        // Only the single held selectable matches; any other id gets null.
        SelectionInfo info = this.info;
        if (selectableId == info.selectableId) {
            return info;
        }
        return null;
    }

    @Override
    public SelectionRange getLayoutInfo() {
        return this.layoutInfo;
    }

    @Override
    public SelectionInfo getSelectionInfo() {
        return this.info;
    }

    @Override
    public void draw(DrawTarget drawTarget) {
    }

    @Override
    public SelectionInfo getCurrentInfo() {
        return this.info;
    }

    @Override
    public int getAnchorOffset() {
        return this.anchorOffset;
    }

    @Override
    public boolean shouldRecomputeSelection(SelectionLayout selectionLayout) {
        // True unless the other layout is also single and agrees on both offsets, the handle and
        // the selectable's id, start and end offsets; a null layoutInfo forces true.
        return this.layoutInfo == null || selectionLayout == null || !(selectionLayout instanceof SingleSelectionLayout)
                || this.anchorOffset != ((SingleSelectionLayout) selectionLayout).anchorOffset
                || this.focusOffset != ((SingleSelectionLayout) selectionLayout).focusOffset
                || this.isStartHandle != ((SingleSelectionLayout) selectionLayout).isStartHandle
                || this.info.selectableId != ((SingleSelectionLayout) selectionLayout).info.selectableId
                || this.info.startOffset != ((SingleSelectionLayout) selectionLayout).info.startOffset
                || this.info.endOffset != ((SingleSelectionLayout) selectionLayout).info.endOffset;
    }

    @Override
    public LongMap toLongObjectMap(SelectionRange selectionRange) {
        // E.g. start offset 5, end offset 2 with reversed false is copied with reversed true,
        // while start 2, end 5 with reversed false is kept as given.
        boolean reversed = selectionRange.reversed;
        SelectionAnchor end = selectionRange.end;
        SelectionAnchor start = selectionRange.start;
        // Flip the reversed flag when it disagrees with the actual anchor order
        SelectionRange adjusted = !reversed && start.offset > end.offset || reversed && start.offset <= end.offset
                ? SelectionRange.copy(selectionRange, null, null, !reversed, 3)
                : selectionRange;
        long selectableId = this.info.selectableId;
        LongMap emptyMap = LongKeyedMaps.EMPTY;
        LongMap map = new LongMap();
        // The key is always the held selectable's id, whichever selectable the range's anchors
        // point at.
        map.put(selectableId, adjusted);
        return map;
    }

    @Override
    public int getFocusOffset() {
        return this.focusOffset;
    }

    @Override
    public SelectionInfo getLatestInfo() {
        return this.info;
    }

    @Override
    public CrossedState getCrossedState() {
        int i = this.anchorOffset;
        int i2 = this.focusOffset;
        // Equal offsets defer to info's own crossed state; e.g. anchor 3, focus 7 is NOT_CROSSED,
        // and anchor 7, focus 3 is CROSSED.
        return i < i2 ? CrossedState.NOT_CROSSED : i > i2 ? CrossedState.CROSSED : this.info.crossedState();
    }

    @Override
    public int getSelectionCount() {
        return 1;
    }

    public String toString() {
        return "SingleSelectionLayout(isStartHandle=" + this.isStartHandle + ", crossed=" + getCrossedState() + ", info=\n\t" + this.info + ')';
    }
}
