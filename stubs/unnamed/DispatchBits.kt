// Stands in for Compose internals that the shrinker-merged DispatchFunction names: event and range payloads,
// the tracked-node registry of a bring-into-view/magnifier node, semantics setters, owned layers, observer
// nodes, LocalDensity and LocalOverscrollConfiguration. Nothing here is laid out or drawn.
package unnamed

/** A constructor marker tag. */
class InstanceTag

/** Payloads handed to the dispatch kinds (kept as given). */
class EventPayload
class ScopeState
class LayoutEvent
class ChangeEvent

/** A text range [start, end), and an open range printed as such. */
data class IndexSpan(@JvmField val start: Int, @JvmField val end: Int)
class OpenRange(@JvmField val start: Any?, @JvmField val end: Any?)

/** A node tracked by a registry (its spec gives the handler and the target). */
open class TrackedNode {
    @JvmField val registry = TrackedRegistry()
    @JvmField val spec = Spec()
    @JvmField var key: Any? = null
    @JvmField var attached = false

    fun isAttached(): Boolean = attached

    open class Spec {
        open fun handler(): Any? = null
        open fun target(): Any? = null
    }
}

/** A tracked node's entry, disposed when it is taken out. */
class TrackedEntry {
    fun dispose() {}
}

/** The registry of tracked nodes. */
class TrackedRegistry {
    @JvmField var isDisposed = false
    @JvmField var pendingStart: Any? = null
    @JvmField var pendingEnd: Any? = null
    @JvmField var handler: Any? = null
    @JvmField var entries: MutableMap<Any?, TrackedEntry>? = null
    @JvmField var keys: MutableSet<Any?>? = null

    fun reset() {}
    fun track(node: TrackedNode, constraints: Long, offset: Long) {}
    fun detach(entry: TrackedEntry) {}
}

/** Map.remove under the name the code uses. */
fun <K, V> MutableMap<K, V>.take(key: K): V? = remove(key)

/** Semantics property setters. */
object PropertySetters {
    @JvmStatic fun setKind(receiver: PropertyReceiver, kind: Int) {}
}

/** A holder of a callback run by the dispatch. */
class CallbackHolder(@JvmField val callback: Runnable?)

/** OwnedLayer. */
open class LayerImpl {
    open fun invalidate() {}
}

/** ObserverModifierNode with its owner to refresh. */
class ObserverNode(@JvmField val owner: Owner) {
    @JvmField var attached = false

    fun isAttached(): Boolean = attached

    fun interface Owner {
        fun refresh()
    }
}

/** The platform version, LocalDensity, LocalOverscrollConfiguration and its configuration. */
object PlatformInfo {
    @JvmField val version = android.os.Build.VERSION.SDK_INT
}
object UiLocals {
    @JvmField val density = CompositionLocalKey(null)
}
object OverscrollLocals {
    @JvmField val configuration = CompositionLocalKey(null)
}
class OverscrollConfig(@JvmField val color: Long, @JvmField val padding: Padding)

/** The locals map of a node (CompositionLocalMap), and AndroidEdgeEffectOverscrollEffect. */
typealias CompositionContext = LocalMap
typealias EdgeOverscroll = OverscrollController
