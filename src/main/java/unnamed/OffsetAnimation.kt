package unnamed

/**
 * Flings along the layout's orientation, starting from the matching component of [startValue],
 * and stores the outcome in [offsetHolder].
 */
class OffsetAnimation(
    val layout: OffsetState,
    val offsetHolder: ChatUpdate,
    val startValue: Long
) : suspend (NestedScope) -> Unit {

    override suspend fun invoke(lw: NestedScope) {
        val scope = ScopeAdapter(layout, lw, 1)
        val handler = layout.flingHandler
        val start = offsetHolder.offset
        val targetOffset =
            layout.calculateNewOffset(
                if (layout.orientation == Orientation.Horizontal) PackedVector.x(startValue)
                else PackedVector.y(startValue)
            )
        // The fling result is passed through calculateNewOffset again, so the stored value stays
        // within the layout's size range.
        val result = layout.calculateNewOffset(handler.fling(scope, targetOffset))
        // Only the component along the orientation is replaced.
        offsetHolder.offset =
            if (layout.orientation == Orientation.Horizontal) PackedVector.copy(start, result, 0f, 2)
            else PackedVector.copy(start, 0f, result, 1)
    }
}
