// Stands in for the Compose foundation internals that the gesture, fling, scroll and selection jobs name
// (OffsetAnimation, StateUpdateJob, BitmaskIterationJob, SuggestSelection, FlingAnimationStep, PointerOffsetUpdate,
// MagnifierUpdater, SelectionCoroutine): ScrollingLogic's fling and its ScrollScope, FlingBehavior, the scrollable
// node, an anchored draggable's restartable block and drag scope, SnapshotIdSet, the text classifier's API 31
// request, and the frame and drag callbacks of the magnifier and selection handles. Nothing here runs these jobs:
// they only compile.
package unnamed

import android.view.textclassifier.TextSelection
import android.annotation.TargetApi

/** Orientation, as the fling names it. */
typealias Orientation = Axis

/** SnapshotIdSet: the ids listed below startIndex, then two 64-bit masks from it. */
class IdBitSet(@JvmField val highMask: Long, @JvmField val lowMask: Long, @JvmField val startIndex: Long, @JvmField val explicitValues: LongArray?)

/** FlingBehavior.performFling: the velocity left once the fling ends (a fling ends at once here). */
suspend fun FlingSpec.fling(scope: Any?, initialVelocity: Float): Float = initialVelocity

/** The scrollable's state as the fling step reads it: its fling behaviour. */
class ScrollHandler {
    lateinit var resolvedFlingBehavior: FlingSpec
}

/** A fling's velocity sample. */
interface SampleValue

/** The ScrollScope a fling scrolls through. */
class FlingScrollScope(@JvmField val handler: ScrollHandler, @JvmField val source: SampleSource, @JvmField val kind: Byte)

/** ScrollingLogic as a fling reads it: its orientation, fling behaviour and sign. */
class OffsetState(@JvmField val orientation: Orientation, @JvmField val flingHandler: FlingSpec, private val reversed: Boolean) {
    fun calculateNewOffset(value: Float): Float = if (reversed) -value else value
}

/** The outer ScrollScope of a fling, and the scope that hands its deltas on. */
interface NestedScope
class ScopeAdapter(@JvmField val layout: OffsetState, @JvmField val scope: NestedScope, @JvmField val kind: Int)

/** The offset a fling result is stored in (Ref of a Velocity). */
var ChatUpdate.offset: Long
    get() = 0L
    set(value) {}

/** The scroll node that a pointer offset scrolls. */
class ScrollView(@JvmField val scrollTarget: ScrollController)

/** An anchored draggable's other names for its states, its confirmValueChange, its anchors and its drag scope. */
val ScrollController.scrollingState: MutableState get() = currentState
val ScrollController.pageState: MutableState get() = settledState
fun ScrollController.config(value: Any?): Boolean = scrollHandler.invoke(value) as Boolean
fun LayoutInfo.offsetOf(item: Any?): Float = positionOf(item)
fun FloatCell.get(): Float = value
fun ValueCallback.update(offset: Float, velocity: Float) {}

/** restartable(inputs, block): runs block with the inputs (they are read once here). */
suspend fun restartOnChange(inputs: () -> Any?, block: suspend (Any?) -> Unit) = block(inputs())
class OwnerInputs(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
class SetterBlock(
    @JvmField val setter: (Any?, Any?, Any?) -> Any?, @JvmField val owner: Any?, completion: Any?, @JvmField val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(inputs: Any?) {}
}

/** TextClassificationHelper's API 31 request: the classification comes with the selection. */
object Api31Helper {
    @TargetApi(31)
    @JvmStatic fun prepareRequest(builder: TextSelection.Request.Builder) {
        builder.setIncludeTextClassification(true)
    }
}

/** The magnifier's frame callback (its frame is not used). */
fun DispatchLambda(dispatch: DispatchFunction, kind: Int): (Any?) -> Any? = { Unit }

/** A selection handle's onDrag callback (nothing drags here). */
fun ActionLambda(host: SelectionHost, gesture: DragGestureState, observer: DragObserver, scope: PointerScope): Any? = null
