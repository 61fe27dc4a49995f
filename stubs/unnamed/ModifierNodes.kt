// Stands in for Compose's modifier-node internals that the decompiled code names: ModifierNodeElement,
// Modifier.Node (with the magnifier node's fields that a magnifier coroutine reads), the suspending pointer-input
// node, the platform magnifier holder and MonotonicFrameClock. No node is attached to a layout here.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** ModifierNodeElement (create and update are compile-only: no node is attached here), under the names the elements
 * give them; a Java element overrides one of each. */
abstract class NodeElement : UiModifier {
    open fun createNode(): KeyEventNode? = create()
    open fun create(): KeyEventNode? = f()
    /**
     * Gives null when not overridden, while Compose's ModifierNodeElement.create is abstract and
     * returns a non-null node.
     */
    open fun f(): KeyEventNode? = null
    open fun updateNode(node: KeyEventNode) = update(node)
    open fun update(node: KeyEventNode) = g(node)
    open fun g(node: KeyEventNode) {}
}

/** Modifier.Node (whether it is attached); a magnifier node's platform magnifier and its update requests. */
abstract class KeyEventNode : NodeElement() {
    /** Its kind set and its children's (flags, childFlags), the next node of the chain, and itself as Modifier.Node.node. */
    @JvmField var flags = 0
    @JvmField var childFlags = 0
    @JvmField var next: KeyEventNode? = null
    @JvmField var node: KeyEventNode = this

    /** Modifier.Node.onDetach. */
    open fun onDetach() {}

    @JvmField var isAttached = false
    @JvmField var attached = false
    @JvmField var layoutNode = wx0()
    @JvmField var magnifier: MagnifierHolder? = null
    @JvmField var updateRequests: Channel<Unit>? = null
    /** Whether the hit-path tracker (EventDispatcher) takes the node, and its cancel callback. */
    @JvmField var scheduled = false
    @JvmField var cancelCallback: CancelCallback? = null
}

/** PlatformMagnifier: the platform's android.widget.Magnifier. */
class MagnifierHolder(@JvmField val platformMagnifier: Any)

/** SuspendingPointerInputModifierNode: the block it runs. */
interface PointerInputNode {
    val eventHandler: PointerInputEventHandler
}

/** MonotonicFrameClock: a frame is run at once. */
object FrameClock {
    /**
     * Calls onFrame at once with the current System.nanoTime, never suspends and ignores
     * completion, while MonotonicFrameClock.withFrameNanos suspends until the next frame.
     */
    @JvmStatic fun withFrame(onFrame: (Any?) -> Any?, completion: Continuation<*>): Any? = onFrame(System.nanoTime())
}

/** ReceiveChannel.receive called with an explicit continuation (as the decompiled suspend lambdas call it). */
@Suppress("UNCHECKED_CAST")
fun <E> ReceiveChannel<E>.receive(completion: Continuation<*>): Any? {
    val channel = this
    val block: suspend () -> E = { channel.receive() }
    return block.startCoroutineUninterceptedOrReturn(completion as Continuation<E>)
}
