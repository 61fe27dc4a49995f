// Stands in for the Compose UI modifier nodes and elements that the first commit's layout, focus, key and gesture
// node files name (ScrollableNode, FloatBlender, ScopedPointerHandler, ChatSessionModifier, KeyEventHandlerNode,
// ModifierNodeWrapper, ...): Modifier.Node kinds, DelegatingNode, key events, a composed modifier's element and the
// gesture loop's captures. No node is attached, no key or pointer event comes here: these only compile.
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.functions.Function0

/** A Modifier.Node that takes an interaction source (focusable, hoverable), and the node interface it is used as. */
open class BaseNode(@JvmField val interactionSource: InteractionSink?, @JvmField val enabled: Boolean) : KeyEventNode()
interface NodeContract

/** The parameters of a packed-pair blend, and the packed pair it reads and combines. */
class BlendParams
interface TextSelectionSpan {
    fun packed(): Long
    fun combine(other: TextSelectionSpan, packed: Long): Long
}

/** The captures of a gesture loop: the holder it syncs and the target it drives. */
class ChatSyncHolder
class GestureTarget

/** The remembered holder of a composed pointer modifier, the modifier it makes, and the element it adds. */
class RepositoryHolder
object ModifierFactory {
    @JvmStatic fun create(modifier: UiModifier, repository: Repository, holder: RepositoryHolder?): UiModifier = modifier
}
class ChatModifierElement(
    @JvmField val repository: Repository, @JvmField val indication: Any?, @JvmField val selected: Boolean,
    @JvmField val enabled: Boolean, @JvmField val role: Any?, @JvmField val callbacks: ChatCallbacks?, @JvmField val onClick: Function0<*>?
) : UiModifier

/** KeyInputModifierNode, and Compose's KeyEvent (the platform event it wraps). */
interface KeyEventListener {
    fun dispatchPreviewKey(event: KeyEvent): Boolean
    fun dispatchKey(event: KeyEvent): Boolean
}
class KeyEventWrapper(@JvmField val nativeKeyEvent: KeyEvent)

/** DelegatingNode (its first delegate), as a pointer-input node (the block of the node it delegates to: none), focus and touch-bounds nodes. */
open class DelegatingNode : KeyEventNode() {
    @JvmField var delegate: KeyEventNode? = null
}
abstract class DelegatingNodeBase : DelegatingNode() {
    open val eventHandler: PointerInputEventHandler = PointerInputEventHandler { _, _ -> Unit }
}
interface FocusEventNode
interface TouchBoundsNode
class mi0Holder

/** NodeChain: its head, whether a kind of node is in it, and the inner coordinator. */
class NodeChain {
    @JvmField var head: KeyEventNode? = null
    @JvmField val innerCoordinator = NodeCoordinator()

    /**
     * Always false here, while Compose's NodeChain answers from the kind flags aggregated over its
     * nodes.
     */
    fun has(kind: Int): Boolean = false
}

/** SemanticsNode(layoutNode, mergingEnabled) as a factory; a fake node's configuration, its actions, the layout-bounds
 * key and a semantics node's bounds. */
object SemanticsNodeFactory {
    @JvmStatic fun create(layoutNode: LayoutNode, mergingEnabled: Boolean): SemanticsNode =
        SemanticsNode(ConfigNode(null), mergingEnabled, layoutNode, SemanticsEntities())
}
class ConfigNode(@JvmField val properties: Function1<*, *>?) : KeyEventNode()
class RangeAction(@JvmField val range: ScrollAxisRange, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? = Unit
}
object SemanticsProperties {
    @JvmField val layoutBoundsKey = PropertyKey("LayoutBounds")
}
object BoundsCalculator {
    @JvmStatic fun boundsOf(node: KeyEventNode, useLayoutBounds: Boolean, clip: Boolean): Rect2 = Rect2.ZERO
}
