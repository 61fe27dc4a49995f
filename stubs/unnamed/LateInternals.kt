// Stands in for the Compose runtime, UI, foundation and material internals that the last of the first commit's
// merged lambdas and continuations name (ResettableHolder, BooleanFlow, ResumeContinuation's and the scroll and
// animation continuations' owners, ProviderSelector, ContentInvoker, KeyedBlock, DispatchingFunction, DelayedAction,
// DispatchLambda2, IconOrActionHandler, PendingCallCanceller, CompositionLifecycleObserver, ResultProvider,
// EventDispatcher): a releasable slot, an enabled source, suspend owners,
// the legacy text field's selection holder, an icon's image, content slots, a draw cache and selection handles, a
// frame awaiter, an empty content lambda, drag options, androidx.collection's int maps and object list, pending
// calls, a wrapped composition's view and owners, the hit-path tracker's nodes. Compile-only: nothing here runs them.
package unnamed

import kotlin.coroutines.Continuation

/** A slot the runtime resets when it releases it (ResettableHolder's base). */
abstract class ReleasableSlot {
    abstract fun reset()
}

/** A source of an enabled flag (BooleanFlow's interface). */
interface ToggleSource {
    fun isEnabled(): Boolean
}

/** A suspend function's saved state, as the scroll and animation continuations keep it. */
class vp1

/** The owner of a suspend scroll step that ScopedSuspendContinuation re-enters. */
open class f5 {
    open fun k1(value: Float, completion: Continuation<*>): Any? = null
}

/** The owner FloatSuspendContinuation keeps, and the suspend animation helper it re-enters. */
class uc
object qs1 {
    @JvmStatic fun b(owner: Any?, value: Float, state: Any?, spec: Any?, block: Any?, completion: Continuation<*>): Any? = null
}

/** The legacy text field's captured selection state, layout and range (ProviderSelector reads them). */
class ProviderHolder(@JvmField val runner: Runner) {
    class Runner(@JvmField val kind: Any?, @JvmField val first: Any?, @JvmField val second: Any?)
}

/** The image an Icon draws (a Painter or an ImageVector). */
class ImageSource

/** A label slot's state and its content lambda, as KeyedBlock's case 0 wraps them. */
class ContentState
class LabelBlock(@JvmField val state: ContentState?, @JvmField val content: Function3<*, *, *, *>?, @JvmField val kind: Byte)

/** Material composables that render a content slot (DispatchingFunction's kinds 0 and 2). */
object ContentHost {
    @JvmStatic fun render(content: Function3<*, *, *, *>, composer: Composer, changed: Int) {}
}
object MiscUtils {
    @JvmStatic fun renderContent(content: Function3<*, *, *, *>, composer: Composer, changed: Int) {}
}

/** CacheDrawScope: its draw parameters and onDrawBehind; a handle's image, shape and drawer. */
class CacheScope(@JvmField val target: Frame2) {
    /**
     * Returns null, whereas CacheDrawScope.onDrawBehind returns a DrawResult that draws the block
     * behind the content.
     */
    fun onDraw(drawer: HandleDrawer): Any? = null
}
class HandleImage
object HandleShapes {
    @JvmStatic fun circle(scope: CacheScope, radius: Float): HandleImage = HandleImage()
}
class HandleDrawer(@JvmField val radius: Float, @JvmField val image: HandleImage, @JvmField val tint: ColorTint)

/** A frame clock's awaiter: the frame callback and the continuation it resumes. */
class FrameCallbackEntry(@JvmField val callback: Function1<Any?, Any?>?, @JvmField val continuation: Continuation<Any?>?)

/** A selection handle's semantics: its key, position anchor and info. */
enum class HandleAnchor { Left, Middle, Right }
class HandleInfo(@JvmField val handle: SelectionHandle, @JvmField val position: Long, @JvmField val anchor: HandleAnchor, @JvmField val visible: Boolean)
object SelectionKeys {
    @JvmField val handleKey = Any()
}

/** ComposableSingletons' empty content lambda (DispatchLambda2 keeps it as the default content). */
object SharedLambdas {
    @JvmField val empty: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }
}

/** A drag's options and a layout scope, as IconOrActionHandler's kinds 22, 1 and 2 take them. */
class DragOptions
class LayoutScope

/** androidx.collection's IntObjectMap (metadata a, keys b, values c), its mutable form, the empty map, and MutableObjectList (items a, size b). */
open class rs0 {
    @JvmField var a = LongArray(0)
    @JvmField var b = IntArray(0)
    @JvmField var c = arrayOfNulls<Any?>(0)
}
class y81 : rs0()
object ss0 {
    @JvmField val a = y81()
}
class k91 {
    @JvmField var a = arrayOfNulls<Any?>(0)
    @JvmField var b = 0
}

/** The base whose d() PendingCallCanceller overrides, the pending calls it cancels and their listeners. */
open class fl2 {
    open fun d() {}
}
class PendingCall(@JvmField val source: Source) {
    @JvmField var handle: Cancelable? = null

    class Source(@JvmField val listener: Any?)
}
class CallListener {
    @JvmField var cancelled = false
    @JvmField var active = false

    fun notifyChanged() {}
}

/**
 * A wrapped composition's parts (CompositionLifecycleObserver is WrappedComposition): the Composition it wraps, the
 * AndroidComposeView it is set on with its view-tree owners and attached session, and the empty content it starts with.
 * AbstractComposeView.setContent (ComposeContentSetter) makes the Composition from its parent context and applier,
 * and the AndroidComposeView (a view in the ComposeView) from the view context, with its root, frame-end scheduler and
 * the flag that says the context was counted during its start.
 */
interface CompositionDisposable {
    fun dispose()
}
class OwnedComposition() : CompositionDisposable {
    constructor(parent: LocalMap?, applier: DrawTarget?) : this()
    /**
     * Releases nothing, and setContent below composes nothing. A Compose Composition runs the
     * content it is given and frees its slots and observers on dispose.
     */
    override fun dispose() {}
    fun setContent(content: Function2<*, *, *>?) {}
}
class ComposeHostView(context: android.content.Context, viewContext: ViewContext?) : android.widget.FrameLayout(context) {
    val view: android.view.View get() = this
    @JvmField var session: AttachedSession? = null

    fun setOnReadyForComposition(callback: Function1<Any?, Any?>) {}
    fun setComposeViewContext(viewContext: ViewContext?) {}
    @JvmName("setComposeViewContextIncrementedDuringInit\$ui") fun setComposeViewContextIncrementedDuringInit(counted: Boolean) {}
    /**
     * Builds a new node on every call, so changes to one result are lost on the next.
     * AndroidComposeView keeps one fixed root node.
     */
    fun getRoot(): LayoutNode = LayoutNode()
    @JvmName("setFrameEndScheduler\$ui") fun setFrameEndScheduler(scheduler: FrameEndScheduler) {}
}
class AttachedSession(@JvmField val handle: HandleOwner.Handle)
class ViewTreeOwners(@JvmField val lifecycleOwner: StateOwner) {
    companion object {
        /** The view-tree owners a dialog's view is given (DialogLayout). */
        @JvmStatic fun set(view: android.view.View, owner: Any?) {}
    }
}
object ContentDefaults {
    @JvmField val EMPTY: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
}

/**
 * The node interface ResultProvider implements, a node's value (getValue). The first commit names it
 * KeyInputHandler, which here is already the text field's key input (ActionLambda's, a different interface).
 */
interface ValueProviderNode {
    fun getValue(): Any?
}

/**
 * The hit-path tracker's parts (EventDispatcher is HitPathTracker): its node parent (ListenerSet) with the children
 * vector (INode, a MutableVector) and the stack it walks, the per-node child (Subscription) with its pointer ids
 * (timer), the pointer event (Event) and the node's cancel callback.
 */
open class INode : NodeQueue<Any?>()
class Event(@JvmField val source: Any?)
open class ListenerSet {
    @JvmField val queue = INode()
    @JvmField val pending = NodeQueue<ListenerSet>()

    open fun accepts(source: Any?, owner: Any?, event: Event, capture: Boolean): Boolean = false
    open fun finish(event: Event) {}
}
class Subscription(@JvmField val node: KeyEventNode) : ListenerSet() {
    @JvmField var active = false
    @JvmField val timer = Timer()

    fun process(time: Long, nodes: NodeQueue<*>) {}
    fun deliver(event: Event, capture: Boolean): Boolean = false
    fun dispatch(event: Event): Boolean = false
    fun cancel() {}

    class Timer {
        fun setTime(time: Long) {}
    }
}
class CancelCallback(@JvmField val dispatcher: Any?, @JvmField val node: KeyEventNode, @JvmField val kind: Byte)
