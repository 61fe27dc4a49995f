package unnamed

/**
 * Holds an offset that moves between the positions listed in [layoutInfo].
 */
class ScrollController(measurer: PageValue, density: ValueCallback) {
    var layoutEditor: EditorLayout? = null
    var invoked: ScrollSource? = null
    var pageConfig: PageConfig? = null
    var scrollConfig: ScrollConfig? = null
    var scrollHandler: ValueCallback = SimpleCallback(6)

    val mutex = MutatorLock()
    val currentState = StateFactory.mutableStateOf(measurer)
    val settledState = StateFactory.mutableStateOf(measurer)
    val derivedTarget = DerivedStates.derive(ControllerComputation(this, 0))

    /** The offset is [Float.NaN] initially to indicate that it was not initialized */
    val offsetState = FloatCell(Float.NaN)

    init {
        IntCounter(0)
        kotlinx.coroutines.flow.MutableStateFlow(Snapshots.current().id())
    }

    val velocityState = FloatCell(0f)
    val targetState = StateFactory.mutableStateOf(null)
    val layoutInfoState = StateFactory.mutableStateOf(LayoutInfo(emptyList(), FloatArray(0)))
    val dragScope = DragScope(this)

    init {
        scrollHandler = density
    }

    /**
     * Runs [block] under [mutex] towards [target]. A target that is not part of [layoutInfo] is
     * applied directly when [scrollHandler] accepts it.
     */
    suspend fun drag(target: Any?, priority: DragPriority, block: DragBlock) {
        // A target missing from the layout positions skips the mutex and is accepted or ignored in
        // one step, leaving targetState untouched.
        if (layoutInfo.items.indexOf(target) == -1) {
            if (scrollHandler.invoke(target) as Boolean) {
                settledState.value = target
                currentState.value = target
            }
            return
        }
        try {
            Scopes.withScope(MutateTask(priority, mutex, DragTask(this, target, block, null), null))
        } finally {
            // Cleared even when the drag fails or is cancelled, so a stale target never outlives
            // the drag.
            targetState.value = null
        }
    }

    val layoutInfo: LayoutInfo get() = layoutInfoState.value as LayoutInfo

    val isReady: Boolean
        get() = layoutEditor != null && invoked != null && pageConfig != null && scrollConfig != null

    fun calculateNewOffset(delta: Float): Float {
        // An uninitialized offset counts as 0 here, so deltas can be applied before the first
        // layout.
        val currentOffset = if (offsetState.read().isNaN()) 0f else offsetState.read()
        val totalOffset = currentOffset + delta
        // With no sizes both bounds are NaN, and the result comes from coerceIn with NaN bounds
        // rather than from the item positions.
        val min = layoutInfo.sizes.minOrNull() ?: Float.NaN
        val max = layoutInfo.sizes.maxOrNull() ?: Float.NaN
        return totalOffset.coerceIn(min, max)
    }

    val offset: Float
        get() {
            // NaN is the marker for an offset that has not been set yet, so reading it then throws
            // instead of returning a bogus position.
            if (offsetState.read().isNaN()) {
                Preconditions.throwIllegalState(
                    "The offset was read before being initialized. Did you access the offset in " +
                        "a phase before layout, like effects or composition?"
                )
            }
            return offsetState.read()
        }

    /** ScrollableState.scroll: runs block under the mutex. */
    suspend fun scroll(priority: DragPriority, block: suspend (Any?) -> Unit) = Scopes.withScope(MutateTask(priority, mutex, { block(dragScope) }, null))

    /** The offset of a scroll along this controller's axis. */
    fun toPackedOffset(value: Float): Long = Vectors.pack(0f, value)
}
