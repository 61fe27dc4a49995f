// Stands in for Compose internals that the shrinker-merged DispatchLambda names: placement (PlacementScope
// helpers, measured items, layer owners), drawing (DrawScope, Brush, Path, outline), the draggable node and its
// velocity, interaction listeners, overlays, saveable entries, semantics (receiver, label, actions), and the
// DisposableEffect results of those effects. Nothing is measured, placed or drawn here.
package unnamed

/** Orientation. */
enum class Axis { Vertical, Horizontal }

/** A measured item (Placeable) and the PlacementScope helpers that place it. */
open class MeasuredItem
object PlacementContext {
    @JvmStatic fun placeLayered(scope: Any?, item: MeasuredItem, x: Int, y: Int, layerBlock: Any?, mask: Int) {}
    @JvmStatic fun placeAt(scope: Any?, item: MeasuredItem, x: Int, y: Int) {}
    @JvmStatic fun placeAtOffset(scope: Any?, item: MeasuredItem, offset: Long) {}
}
class LayerOwner(@JvmField val layerBlock: Any?)
class OffsetPlacement(@JvmField val offsetProvider: (Any?) -> Any?, @JvmField val placeDirectly: Boolean)
object ChildMeasuring {
    @JvmStatic fun measureChildren(children: List<*>, source: Any?): List<Any?>? = null
}

/** DrawScope, Brush, Path, an outline's path, and the draw helpers. */
open class ContentCanvas {
    open fun drawContent() {}
}
open class FillBrush
open class ShapePath
class OutlineHolder(@JvmField val path: ShapePath)
object CanvasOps {
    @JvmStatic fun drawPathFill(scope: ContentCanvas, path: ShapePath, brush: FillBrush, alpha: Float, style: Any?, mask: Int) {}
    @JvmStatic fun drawRectFill(scope: ContentCanvas, brush: FillBrush, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) {}
}

/** DraggableNode: its orientation, direction and velocity mapping; a drag's velocity samples. */
class DragNode(@JvmField val orientation: Axis, private val reversed: Boolean, @JvmField val velocityMapper: VelocityMapper) {
    fun isReversed(): Boolean = reversed

    fun interface VelocityMapper {
        fun map(velocity: Float): Any?
    }
}
class PackedVector(@JvmField val packed: Long) {
    /** Offset's x and y, and Offset.copy (mask 1 keeps x, mask 2 keeps y). */
    companion object {
        @JvmStatic fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
        @JvmStatic fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        @JvmStatic fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
            Vectors.pack(if (mask and 1 != 0) x(packed) else x, if (mask and 2 != 0) y(packed) else y)
    }
}
object VectorMath {
    @JvmStatic fun scale(factor: Float, packed: Long): Long =
        Vectors.pack(Float.fromBits((packed shr 32).toInt()) * factor, Float.fromBits((packed and 0xFFFFFFFFL).toInt()) * factor)
}
class SampleSource {
    /** A new pair of samples (none are tracked here). */
    fun onSample(first: Float, second: Float) {}

    companion object {
        @JvmStatic fun emit(source: SampleSource, value: Any?) {}
    }
}

/** Interaction listeners: a subscriber's events and listener, the emitter and forwarder, and the list they join. */
class EventList {
    @JvmField val listeners = ArrayList<Any?>()
}
class Subscriber(@JvmField val events: EventList, @JvmField val listener: Any?)
class EventCallback(@JvmField val events: EventList, completion: Any?)
class EventForwarder(@JvmField val events: EventList, @JvmField val callback: EventCallback)
class ListenerTarget(@JvmField val directList: MutableList<Any?>?, @JvmField val listProvider: ListProvider?) {
    fun interface ListProvider {
        fun list(): MutableList<Any?>
    }
}
object ListenerList {
    @JvmStatic fun attach(list: MutableList<Any?>, listener: Any?) {
        list.add(listener)
    }
}

/** Holders a dispatch kind reads: a handle to release, a pending completion, waiters, a queue. */
class HandleOwner {
    @JvmField var handle: Handle? = null

    fun interface Handle {
        fun release()
    }
}
class PendingHolder {
    @JvmField var pending: kotlinx.coroutines.CompletableDeferred<Any?>? = null
}
class WaitingSlot
class WaiterNode
class TargetState
class ChannelOwner {
    @JvmField val waiters = Waiters()

    class Waiters {
        fun detach(slot: WaitingSlot) {}
    }
}
class JobUtils
class QueuedValue(@JvmField val value: Any?, @JvmField val dispatcher: JobUtils)
class PendingQueue {
    @JvmField val items = ArrayList<QueuedValue>()
}
class SessionSource
class ChatSessionHolder(@JvmField val source: SessionSource, @JvmField val task: Any?)
class LayoutHost {
    fun applyChain(modifier: UiModifier) {}
}

/** An overlay controller: its entries and whether it shows. */
class OverlayController {
    @JvmField val entries = ArrayList<OverlayEntry>()
    @JvmField val visible = MutableState(false)
}
class OverlayEntry

/** A saveable entry: its registry, values and key. */
class StateKey
class SaveableEntry(@JvmField val flow: Any?, @JvmField val values: Map<String, Any?>, @JvmField val key: StateKey) {
    @JvmField val registry = Registry()

    class Registry {
        fun register(value: Any?) {}
    }
}

/** SemanticsPropertyReceiver, its setters, the action key and AccessibilityAction. */
open class SemanticsReceiver {
    /**
     * Drops the key and value, so nothing set through it can be read back. Compose's
     * SemanticsConfiguration keeps each key's value.
     */
    open fun set(key: Any?, value: Any?) {}
}
object SemanticsSetters {
    @JvmStatic fun setLabel(receiver: SemanticsReceiver, label: String) {}
}
object SemanticsKeys {
    @JvmField val actionKey = Any()
    @JvmField val title = Any()
}
class ActionAdapter(@JvmField val block: () -> Any?, @JvmField val kind: Int)
class LabeledAction(@JvmField val label: String?, @JvmField val action: Any?)

/** The DisposableEffect results of the dispatch kinds (nothing to undo in the stand-in). */
class DisposeTask(@JvmField val owner: Any?, @JvmField val value: Any?, @JvmField val kind: Int) : DisposableResult {
    override fun dispose() {}
}
class DisposeResult(@JvmField val kind: Int) : DisposableResult {
    override fun dispose() {}
}

/** Lifecycle as the chat screen's effect names it (its observer and removal are the app's: wip/ChatScreenLifecycle.kt). */
typealias ObserverRegistry = LifecycleState
typealias TeardownScope = EffectScope

/** The two states under which a drawWithContent overlay (DispatchLambda kind 17) draws its rectangle over the content. */
class OverlayState(@JvmField val primaryActive: MutableState, @JvmField val secondaryActive: MutableState)
