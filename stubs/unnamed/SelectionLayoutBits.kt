// Stands in for Compose foundation's SelectionLayout internals that a single-selectable layout
// (SingleSelectionLayout) names: SelectionLayout, SelectableInfo, the crossed state of its handles and the empty
// LongObjectMap. No text is selected here: these only compile.
package unnamed

/** SelectionLayout. */
interface SelectionLayout {
    fun getIsStartHandle(): Boolean
    fun getInfo(): SelectionInfo
    fun getInfoForId(selectableId: Long): SelectionInfo?
    fun getLayoutInfo(): SelectionRange?
    fun getSelectionInfo(): SelectionInfo
    fun draw(drawTarget: DrawTarget)
    fun getCurrentInfo(): SelectionInfo
    fun getAnchorOffset(): Int
    fun shouldRecomputeSelection(selectionLayout: SelectionLayout?): Boolean
    fun toLongObjectMap(selectionRange: SelectionRange): LongMap
    fun getFocusOffset(): Int
    fun getLatestInfo(): SelectionInfo
    fun getCrossedState(): CrossedState
    fun getSelectionCount(): Int
}

/** SelectableInfo: a selectable's id, its raw start and end offsets, and whether they cross. */
class SelectionInfo(@JvmField val selectableId: Long, @JvmField val startOffset: Int, @JvmField val endOffset: Int) {
    fun crossedState(): CrossedState = when {
        startOffset < endOffset -> CrossedState.NOT_CROSSED
        startOffset > endOffset -> CrossedState.CROSSED
        else -> CrossedState.COLLAPSED
    }
}

/** CrossStatus. */
enum class CrossedState { CROSSED, NOT_CROSSED, COLLAPSED }

/** emptyLongObjectMap(). */
object LongKeyedMaps {
    @JvmField val EMPTY = LongMap()
}
