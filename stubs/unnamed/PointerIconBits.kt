// Stands in for the Compose UI internals that the pointer-hover-icon nodes (AbstractDragController,
// PointerHoverIconNode) name: PointerInputModifierNode and its event, TraversableNode and its traversal,
// CompositionLocalConsumerModifierNode, PointerIcon, the PointerIconService local and the touch-bounds anchor.
// No pointer event comes and no icon is set here: these only compile.
package unnamed

import kotlin.jvm.internal.Ref

/** PointerInputModifierNode: an event in a pass, a cancel, and the touch-bounds expansion (none). */
interface PointerInputHandler {
    fun onInputEvent(e: PointerEventData, p: ChatArgs, ts: Long)
    fun onCancel()
    fun computeInsets(): Long = 0L
}

/** PointerEvent: its changes and its type. */
class PointerEventData(@JvmField val pointers: List<*>, @JvmField val phase: Int)

/** TraversableNode (its traverse key) and CompositionLocalConsumerModifierNode. */
interface TraversalNode {
    val typeName: Any?
}
interface LocalConsumerNode

/** PointerIcon (the icon a hover sets) and the touch-bounds anchor a hover node is made with. */
open class BoundsSource {
    companion object
}
open class IconOwner : BoundsSource()
class BoundsAnchor

/** PointerIconService, its implementation (the icon it shows) and the local that gives it. */
interface BoundsService
class BoundsServiceImpl : BoundsService {
    @JvmField var source: BoundsSource? = null
}
object Locals {
    @JvmField val boundsService = Any()
}

/** The pointer icon modifier of a node found by key, and the node's icon. */
interface PointerIconHolder
class PointerIconModifier(@JvmField val icon: IconOwner) : PointerIconHolder
object NodeKeys {
    @JvmField val POINTER_ICON_KEY = Any()
}
object PointerIconController {
    fun setIcon(icon: IconOwner, source: BoundsSource) {}
}

/** traverseAncestors and traverseDescendants of a traversable node, and the visitors they run (none here). */
object NodeTraversal {
    /**
     * Visits no node here, so the visitors never run; Compose's traverseAncestors hands each
     * ancestor with the same traverse key to the visitor until it returns false.
     */
    @JvmStatic fun handleTextClick(node: TraversalNode, visitor: (Any?) -> Any?) {}
    @JvmStatic fun traverseNodes(node: TraversalNode, visitor: (Any?) -> Any?) {}
}
class OwnerVisitor(@JvmField val holder: Ref.ObjectRef<*>) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? = true
}
class NodeVisitor(@JvmField val holder: Ref.ObjectRef<*>, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? = true
}
class FlagVisitor(@JvmField val holder: FlagHolder, @JvmField val kind: Byte) : (Any?) -> Any? {
    override fun invoke(node: Any?): Any? = true
}
