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

/** DelegatingNode as a pointer-input node (the block of the node it delegates to: none), focus and touch-bounds nodes. */
abstract class DelegatingNodeBase : KeyEventNode() {
    open val eventHandler: PointerInputEventHandler = PointerInputEventHandler { _, _ -> Unit }
}
interface FocusEventNode
interface TouchBoundsNode
class mi0Holder
