// Stands in for Compose UI's lookahead measuring internals that the lookahead delegates (LookaheadMeasureWrapper,
// DelegatingField) name: LookaheadDelegate and a layout-modifier coordinator's delegate, the layout modifier node
// they measure through, the layout node's lookahead pass, its intrinsics policy and measure holder, alignment lines
// and the measuring stages. Nothing is measured or placed here: these only compile.
package unnamed

/** LookaheadDelegate of a coordinator: intrinsics, (re)measure, alignment lines and its measure result. */
abstract class LookaheadDelegate(@JvmField val coordinator: NodeCoordinator) : Placeable() {
    @JvmField var measureResult: MeasureResult? = null

    open fun resetMeasurements() {}
    /**
     * Intrinsic sizes are always 0 here, because nothing is measured; Compose's lookahead delegate
     * asks its coordinator's measure policy for them.
     */
    open fun maxIntrinsicWidth(i: Int): Int = 0
    open fun minIntrinsicWidth(i: Int): Int = 0
    open fun maxIntrinsicHeight(i: Int): Int = 0
    open fun minIntrinsicHeight(i: Int): Int = 0
    open fun remeasure(j: Long): Placeable = this
    /**
     * Gives Int.MIN_VALUE, which is Compose's AlignmentLine.Unspecified, for every line, where
     * Compose's lookahead delegate reads the line from its measure result.
     */
    open fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int = Int.MIN_VALUE
    fun measureSelf(constraints: Long) {}
    fun setMeasureResult(result: MeasureResult?) {
        measureResult = result
    }
}

/** The lookahead delegate of a layout-modifier coordinator, under the names its subclass gives the same members. */
abstract class LookaheadMeasurable(@JvmField val layoutNode: ModifierLayoutNode) : LookaheadDelegate(layoutNode) {
    @JvmField val alignmentLines = AlignmentLineMap()

    open fun getPositionCenter(i: Int): Int = 0
    open fun getPositionEnd(i: Int): Int = 0
    open fun getPositionStart(i: Int): Int = 0
    open fun getPosition(i: Int): Int = 0
    open fun measure(constraints: Long): Placeable = this
    open fun alignmentPosition(key: AlignmentKey): Int = Int.MIN_VALUE
    fun checkConstraints(constraints: Long) {}
    fun setMeasuredSize(result: MeasureResult?) = setMeasureResult(result)
}

/** LayoutModifierNodeCoordinator: its layout modifier node and the coordinator it wraps. */
open class ModifierLayoutNode(@JvmField val lookup: LayoutNodeLookup, @JvmField val node: NodeChainCoordinator) : NodeCoordinator()
interface LayoutNodeLookup {
    fun center(scope: Any?, measurable: Any?, i: Int): Int
    fun end(scope: Any?, measurable: Any?, i: Int): Int
    fun start(scope: Any?, measurable: Any?, i: Int): Int
    fun minOf(scope: Any?, measurable: Any?, i: Int): Int
    fun measureFor(scope: Any?, measurable: Any?, constraints: Long): MeasureResult?
}
open class NodeChainCoordinator : NodeCoordinator() {
    open fun getLookaheadDelegate(): LookaheadMeasurable? = null
}

/** Constraints as a value. */
class MeasureConstraints(@JvmField val value: Long)

/** AlignmentLine (also as a key), a delegate's cached alignment lines, and their helpers. */
open class AlignmentLine
class AlignmentKey : AlignmentLine()
class AlignmentLineMap {
    private val lines = HashMap<Any?, Int>()

    fun record(position: Int, key: Any?) {
        lines[key] = position
    }
}
object AlignmentHelpers {
    @JvmStatic fun calculatePosition(delegate: LookaheadMeasurable, key: AlignmentKey): Int = Int.MIN_VALUE
}
object AlignmentLineUtils {
    @JvmStatic fun recordLine(position: Int, line: AlignmentLine) {}
}

/** The layout node's intrinsics policy (its node and measure policy), scope, measure holder and lookahead pass. */
class MeasurePolicyHolder(@JvmField val owner: Any?) {
    fun getMeasurePolicy(): IntrinsicPolicy = IntrinsicPolicy
}
object IntrinsicPolicy {
    fun maxIntrinsicWidth(scope: Any?, children: Any?, i: Int): Int = 0
    fun minIntrinsicWidth(scope: Any?, children: Any?, i: Int): Int = 0
    fun maxIntrinsicHeight(scope: Any?, children: Any?, i: Int): Int = 0
    fun minIntrinsicHeight(scope: Any?, children: Any?, i: Int): Int = 0
}
class NodeScope {
    @JvmField val scope: Any? = null
}
class MeasureResultHolder {
    @JvmField var measured = false

    fun measure(scope: Any?, children: Any?, constraints: Long): MeasureResult? = null
}
class LayoutDelegateHolder(@JvmField val lookaheadPass: LookaheadPassDelegate)
class LookaheadPassDelegate(private val ownerNode: wx0) {
    @JvmField var measuredByParent = UsageByParent.NotUsed
    @JvmField val alignmentLines = AlignmentLines()
    @JvmField var measuring = false
    @JvmField val layoutState = LayoutState()

    fun getOwnerNode(): wx0 = ownerNode
    fun performLookahead() {}
    fun reset() {}
}
class AlignmentLines {
    @JvmField var lookaheadDirty = false
    @JvmField var lookaheadEnabled = false
    @JvmField var dirtyMeasure = false
    @JvmField val lines = HashMap<Any?, Int>()
}
class LayoutState {
    @JvmField var state = MeasurementStage.Idle
    @JvmField var dirty = false
    @JvmField var dirtyAlignment = false
}
enum class UsageByParent { InMeasureBlock, InLayoutBlock, NotUsed }
enum class MeasurementStage { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }
