// Stands in for Compose foundation's scrolling and anchored-drag internals that the decompiled code names:
// MutatePriority and MutatorMutex, ScrollableState and the scroll modifier element, the decay fling, Animatable's
// decay, derivedStateOf, mutableFloatStateOf, Snapshot.current and the anchors of an anchored draggable. Nothing
// is laid out or scrolled here: drags run their block once, flings and decays end at once.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** MutatePriority. */
enum class DragPriority { Default, UserInput, PreventUserInput }
typealias ScrollPriority = DragPriority

/** MutatorMutex: one mutation at a time. */
class MutatorLock {
    /**
     * A new mutation waits for the running one and priority is unused, where Compose's
     * MutatorMutex cancels a running mutation of equal or lower priority.
     */
    val mutex = Mutex()
}

/** mutableStateOf. */
object StateFactory {
    @JvmStatic fun mutableStateOf(value: Any?): MutableState = MutableState(value)
}

/** derivedStateOf: the computation is run on each read. */
object DerivedStates {
    @JvmStatic fun derive(computation: () -> Any?): State = State { computation() }
}

/** mutableFloatStateOf. */
class FloatCell(@JvmField var value: Float) {
    fun read(): Float = value
    fun current(): Float = value
}

/** IntRef (the nesting count of derived-state reads). */
class IntCounter @JvmOverloads constructor(@JvmField var value: Int = 0)

/** Snapshot: the current one, and the sync of an animation's state with it. */
class Snapshot(private val snapshotId: Int) {
    fun id(): Int = snapshotId

    companion object {
        /** Syncs an animation's scope with its state (nothing to sync here). */
        @JvmStatic fun syncState(scope: Any?, state: Any?) {}
    }
}

object Snapshots {
    private val global = Snapshot(1)

    /**
     * The same snapshot with id 1 is always returned, where Compose's global snapshot advances and
     * gets new ids.
     */
    @JvmStatic fun current(): Snapshot = global
}

/** The anchors of an anchored draggable (the values and their positions). */
class LayoutInfo(@JvmField val items: List<Any?>, @JvmField val sizes: FloatArray) {
    fun positionOf(item: Any?): Float = items.indexOf(item).let { if (it < 0) Float.NaN else sizes[it] }

    fun closestAnchor(position: Float): Any? =
        items.indices.minByOrNull { Math.abs(sizes[it] - position) }?.let { items[it] }
}

/** The initial value, the layout and the configuration of an anchored draggable (kept as given). */
interface PageValue
interface EditorLayout
interface PageConfig
interface ScrollConfig

/** A confirm-value-change callback: accepts every value. */
open class ValueCallback(@JvmField val captured: Any?, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = true
}

class SimpleCallback(kind: Int) : ValueCallback(null, kind.toByte())

/** The derived target of an anchored draggable (a plain stand-in: none). */
class ControllerComputation(@JvmField val controller: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** AnchoredDragScope of a controller. */
class DragScope(@JvmField val controller: Any?)

/** The block of an anchored drag: it gets the drag scope, the anchors and the target. */
fun interface DragBlock {
    suspend fun drag(scope: Any?, anchors: Any?, target: Any?)
}

/** coroutineScope { task } */
object Scopes {
    suspend fun withScope(task: suspend (CoroutineScope) -> Unit) = coroutineScope { task(this) }
}

/** MutatorMutex.mutate(priority) { block } */
class MutateTask(
    @JvmField val priority: DragPriority, @JvmField val lock: MutatorLock, @JvmField val block: suspend () -> Unit, completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lock.mutex.withLock { block() }
}

/** The drag of an anchored-draggable controller towards a target: runs its block. */
class DragTask(
    @JvmField val controller: Any?, @JvmField val target: Any?, @JvmField val block: DragBlock, completion: Any?
) : suspend () -> Unit {
    /**
     * The anchors are passed as null here, where Compose's anchored drag hands the block the
     * current anchors.
     */
    override suspend fun invoke() = block.drag(controller, null, target)
}

/** ScrollableState; ScrollAxisRange (its value and maximum; also the axis a scroll modifier is given); the overscroll holder. */
interface ScrollSource
/**
 * convert always reads the low 32 bits, the y of a packed Compose Offset, whatever the
 * orientation, where Compose's scrolling takes x or y by orientation.
 */
class ScrollAxis(@JvmField val value: Value, @JvmField val maxValue: Value, @JvmField val reverseScrolling: Boolean) {
    /** As a scroll orientation: the part of an offset along it, and that part with the scroll's sign. */
    fun convert(offset: Long): Float = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
    fun project(value: Float): Float = if (reverseScrolling) -value else value

    fun interface Value {
        fun perform(): Any?
    }
}
/** MutableInteractionSource as the scrollable and press-interaction code name it. */
typealias ScreenRepository = InteractionSink

/** The scrollable modifier element. */
class DispatchedScope(
    @JvmField val source: ScrollSource, @JvmField val axis: ScrollAxis, @JvmField val enabled: Boolean,
    @JvmField val reversed: Boolean, @JvmField val repository: ScreenRepository
) : UiModifier

class EmptyScopeHolder
class ContinuationFactory

/** ScrollScope: it takes a scroll delta and gives back what it used. */
interface ScrollConsumer {
    fun consume(delta: Float): Float
}
interface ScrollTarget : ScrollConsumer {
    /** ScrollScope.scrollBy as SessionEventHandler 4 calls it: the part of delta consumed. */
    fun scrollBy(scope: ScrollContext, delta: Float): Float = consume(delta)
}

/** A fling's decay behaviour. */
open class FlingSpec
class DecayFlingBehavior(@JvmField val decaySpec: Any?) : FlingSpec()

/** AnimationState helpers (a float animation; same-text check of selection). */
object FloatRayInit {
    /**
     * initialVelocity and mask are ignored here, where Compose's AnimationState keeps the initial
     * velocity.
     */
    @JvmStatic fun createAnimation(initialValue: Float, initialVelocity: Float, mask: Int): AnimatedValue = AnimatedValue(initialValue)

    @JvmStatic fun same(a: CharSequence?, b: CharSequence?): Boolean = a?.toString() == b?.toString()
}

/** A pager's state reader. */
class StateReader(@JvmField val state: AnchoredState, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.targetState.value
}

/** The state of an anchored draggable as a pager names it. */
class AnchoredState(@JvmField val config: (Any?) -> Any?, initial: Any?) {
    @JvmField val offsetState = FloatCell(Float.NaN)
    @JvmField val targetState = MutableState(initial)
    @JvmField val pageState = MutableState(initial)
    @JvmField var anchors = LayoutInfo(emptyList(), FloatArray(0))

    fun getLayoutInfo(): LayoutInfo = anchors
}

/**
 * The anchored drag of a pager (kind 3): runs the drag block with its anchors. Kind 18 is GlobalSnapshotManager's loop
 * (ComposeContentSetter, compile-only): it takes the global write observer's signals off its channel, and with no
 * snapshots here has no apply notifications to send.
 */
class BootstrapCoroutine(@JvmField val block: DragBlock?, @JvmField val state: AnchoredState?, completion: Any?, @JvmField val kind: Int) :
    suspend (Any?) -> Unit {
    @JvmField var channel: ReceiveChannel<*>? = null

    constructor(channel: ReceiveChannel<*>, completion: Any?, kind: Int) : this(null, null, completion, kind) {
        this.channel = channel
    }

    override suspend fun invoke(target: Any?) = if (kind == 18) channel!!.consumeEach { } else block!!.drag(state!!, state.anchors, target)
}

/** Runs a drag block with the value the reader gives, called with its continuation. */
object SuspendRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun runWith(reader: () -> Any?, block: suspend (Any?) -> Unit, completion: Continuation<*>): Any? =
        block.startCoroutineUninterceptedOrReturn(reader(), completion as Continuation<Unit>)
}

/** A suspend step run inside a scroll or a classification (nothing to do here). */
class ClassifyRequest : suspend (Any?) -> Unit {
    constructor(controller: Any?, offset: Long, recorded: kotlin.jvm.internal.Ref.FloatRef, completion: Any?)
    constructor(range: Long, completion: Any?, helper: Any?, text: CharSequence)

    override suspend fun invoke(scope: Any?) {}
}
