// Stands in for Compose's modifier-node internals that the decompiled code names: ModifierNodeElement,
// Modifier.Node (with the magnifier node's fields that a magnifier coroutine reads), the suspending pointer-input
// node, the platform magnifier holder and MonotonicFrameClock. No node is attached to a layout here.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/** ModifierNodeElement. */
abstract class NodeElement : UiModifier

/** Modifier.Node (whether it is attached); a magnifier node's platform magnifier and its update requests. */
abstract class KeyEventNode : NodeElement() {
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
    @JvmStatic fun withFrame(onFrame: (Any?) -> Any?, completion: Continuation<*>): Any? = onFrame(System.nanoTime())
}

/** ReceiveChannel.receive called with an explicit continuation (as the decompiled suspend lambdas call it). */
@Suppress("UNCHECKED_CAST")
fun <E> ReceiveChannel<E>.receive(completion: Continuation<*>): Any? {
    val channel = this
    val block: suspend () -> E = { channel.receive() }
    return block.startCoroutineUninterceptedOrReturn(completion as Continuation<E>)
}
