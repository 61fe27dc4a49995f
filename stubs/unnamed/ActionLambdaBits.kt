// Stands in for Compose internals that the shrinker-merged ActionLambda names: the AndroidView host's drawing,
// Animatable/AnimationScope steps, the scroll-animation step of a bring-into-view node, the text field's
// selection drawing (TextFieldState, layout result, paint, span style), the text context menu (items, labels,
// icons, clicks, classification entries), focus search, the modal drawer (DrawerState/DrawerValue, its
// semantics), snapshot observer scopes, lifecycle observers of a DisposableEffect, saveable registries, key
// commands on a text field (EditSession, EditProcessor, undo history) and their edit commands. Nothing is drawn,
// animated or edited here: each compiles and behaves plainly.
package unnamed

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.textclassifier.TextClassification
import kotlin.coroutines.Continuation

/** The AndroidView holder (AndroidViewHolder): its view and whether it is drawing. */
open class CoroutinesHolder(@JvmField val embeddedView: View) {
    @JvmField var isDrawing = false

    open fun draw(canvas: Canvas) {
        embeddedView.draw(canvas)
    }
}

/** AndroidComposeView as an owner. */
open class AndroidOwnerView {
    open fun `getAndroidViewsHandler$ui`(): Any? = null
}

/** The Canvas of a DrawScope and the platform canvas behind it. */
open class CanvasHandle {
    /**
     * Every call on this canvas is empty, so nothing is drawn, saved or clipped, unlike Compose's
     * Canvas.
     */
    open fun drawPath(path: Any?, paint: Any?) {}
    open fun save() {}
    open fun restore() {}
    open fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {}

    companion object {
        @JvmStatic fun clipToRect(canvas: CanvasHandle, bounds: Any?) {}
    }
}
object CanvasBridge {
    /**
     * Gives a fresh blank Canvas on every call, not the platform canvas behind the Compose canvas
     * that nativeCanvas returns.
     */
    @JvmStatic fun nativeCanvas(canvas: CanvasHandle): Canvas = Canvas()
}

/** DrawScope: its draw context (canvas, size, parent). */
open class DrawScopeHost {
    /**
     * Builds a new DrawContext on every call, so a parentRef set on one is gone on the next,
     * whereas DrawScope keeps one draw context.
     */
    open fun drawContext(): DrawContext = DrawContext()
}
open class DrawContext {
    @JvmField var parentRef: Any? = null
    open fun canvas(): CanvasHandle = CanvasHandle()
    open fun sizePacked(): Long = 0L
}
class ParentRef(@JvmField val target: Any?)
object DrawRestore {
    @JvmStatic fun restoreContext(context: DrawContext, size: Long) {}
}

/** DrawScope of a drawWithContent: px, its canvas scope and layout direction. */
open class ContentDrawer {
    @JvmField var layoutDirection: Frame = Frame.values()[0]
    @JvmField val canvasScope = CanvasScope()
    /**
     * Returns the dp unchanged, as if the density were 1, where Density.toPx multiplies by the
     * density.
     */
    open fun toPx(dp: Float): Float = dp
    /**
     * Draws nothing, where drawContent draws the node's own content.
     */
    open fun drawContent() {}

    class CanvasScope {
        @JvmField val drawContext = DrawContext()
        fun size(): Long = 0L
    }
}

/** An Animatable as captured by its animation step, the target it writes, and AnimationScope. */
class AnimatableHolder(@JvmField val animationState: AnimationTarget) {
    /**
     * Returns the value unchanged, with none of Animatable's clamping to its bounds.
     */
    fun coerceValue(value: Any?): Any? = value
}
open class AnimationTarget(initial: Any?) {
    @JvmField val valueState = MutableState(initial)
}
open class AnimationScope(initial: Any?) {
    @JvmField val valueState = MutableState(initial)
    /**
     * The velocity is fixed at 0f.
     */
    open fun velocity(): Any? = 0f
    open fun cancelAnimation() {}
}

/** The scroll-animation step of a bring-into-view node. */
open class ScrollLogicSpec {
    open fun reverseIfNeeded(value: Long): Long = value
    open fun floatToOffset(value: Float): Long = 0L
    open fun offsetToFloat(value: Long): Float = 0f
}
open class ScrollHandle {
    @JvmField val logic = Logic()

    class Logic {
        @JvmField val scrollScope: Any? = null
        // Reports the whole offset as consumed without scrolling anything.
        fun dispatchScroll(scope: Any?, offset: Long, source: Int): Long = offset
    }
}
open class CancellableJob {
    open fun cancel(cause: java.util.concurrent.CancellationException?) {}
}

/** The text field's state for drawing its selection (TextFieldState/LegacyTextFieldState). */
open class TextFieldState {
    @JvmField val selectionHighlight = MutableState(PackedTextRange(0L))
    @JvmField val previewHighlight = MutableState(PackedTextRange(0L))
    @JvmField val highlightPaint = HighlightPaint()
    @JvmField var selectionColor = 0L
    open fun layoutHolder(): LayoutHolder? = null

    class HighlightPaint {
        @JvmField var color = 0L
        fun setColor(value: Long) {
            color = value
        }
    }

    class LayoutHolder(@JvmField val layout: LayoutResult)

    /** What SwitchTask kind 11 reads from the state (nothing is tracked here). */
    open fun getCurrentLocation(): Any? = null
}

/** TextLayoutResult as drawn: its paragraphs, input, overflow, size and range paths. */
open class LayoutResult(@JvmField val input: LayoutInput, @JvmField val size: Long) {
    @JvmField val paragraphs = ParagraphSet()
    open fun pathForRange(start: Int, end: Int): Any? = null
    open fun hasVisualOverflow(): Boolean = false
}
class LayoutInput(@JvmField val style: StyleInput, @JvmField val overflow: Int)
class StyleInput(@JvmField val spanStyle: TextSpanStyle) {
    /**
     * Always Unspecified, whatever the span style holds, whereas TextStyle.color reads the colour
     * from it.
     */
    fun getColor(): Long = ColorValue.UNSPECIFIED
}

/** SpanStyle (the parts the selection drawing reads), TextForegroundStyle, Shadow.None, TextDecoration.None, Fill. */
class TextSpanStyle {
    @JvmField var textDecoration: Any? = null
    @JvmField var foreground: Foreground = UnspecifiedForeground.INSTANCE
    @JvmField var shadow: Any? = null
    @JvmField var drawStyle: Any? = null
}
open class Foreground {
    open fun brush(): Any? = null
    open fun alpha(): Float = 1f
    open fun color(): Long = ColorValue.UNSPECIFIED
}
class UnspecifiedForeground private constructor() : Foreground() {
    companion object {
        @JvmField val INSTANCE = UnspecifiedForeground()
    }
}
object TextDecorationValue {
    @JvmField val NONE = Any()
}
object ShadowValue {
    @JvmField val NONE = Any()
}
object FillStyle {
    @JvmField val INSTANCE = Any()
}

/** MultiParagraph's paint. */
class ParagraphSet {
    companion object {
        /**
         * Both paints draw nothing, unlike MultiParagraph.paint.
         */
        @JvmStatic fun paintWithBrush(p: ParagraphSet, canvas: CanvasHandle, brush: Any?, alpha: Float, shadow: Any?, decoration: Any?, style: Any?) {}
        @JvmStatic fun paintWithColor(p: ParagraphSet, canvas: CanvasHandle, color: Long, shadow: Any?, decoration: Any?, style: Any?) {}
    }
}

/** Rect geometry. */
object Geometry {
    /**
     * Returns null, not a Rect.
     */
    @JvmStatic fun rect(offset: Long, size: Long): Any? = null
}

/** The text context menu: its model and state, the menu scope, and its entries. */
class ContextMenuModel(@JvmField val items: List<Any?>)
class MenuState
open class MenuScope {
    @JvmField val entries = ArrayList<Any?>()

    companion object {
        // Keeps only the label; the icon, click and mask are dropped.
        @JvmStatic fun item(scope: MenuScope, label: Any?, icon: Any?, onClick: Any?, mask: Int) {
            scope.entries.add(label)
        }
    }
}
class MenuBuilder {
    @JvmField val items = ArrayList<Any?>()
    fun refresh() {}
}
object MenuDefaults {
    @JvmField val SEPARATOR = SeparatorEntry()
}
class SeparatorEntry
class MenuAction(@JvmField val id: Any?, @JvmField val label: String?, @JvmField val iconRes: Int, @JvmField val onClick: Any?)
class ClassificationEntry(@JvmField val actionIndex: Int, @JvmField val classification: TextClassification, @JvmField val icon: Drawable?)
class ActionLabel(@JvmField val item: MenuAction, @JvmField val kind: Int)
class ActionIcon(@JvmField val item: MenuAction, @JvmField val kind: Int)
class ActionClick(@JvmField val item: MenuAction, @JvmField val state: MenuState, @JvmField val kind: Int)
class ClassificationLabel(@JvmField val source: Any?, @JvmField val kind: Int)
class DrawableIcon(@JvmField val drawable: Drawable, @JvmField val kind: Int)
class BoundLambda(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int)
class RemoteActionClick(@JvmField val action: android.app.RemoteAction, @JvmField val kind: Int)
class SelectionTask(@JvmField val controller: SelectionController, completion: Any?, @JvmField val kind: Int)
class MenuClickHandler(@JvmField val onClick: Any?, @JvmField val then: Any?, @JvmField val kind: Int)
class SelectionAction(@JvmField val controller: SelectionController, @JvmField val kind: Int)
class PasswordMask

/** Focus targets and the focus owner. */
open class FocusTarget
class FocusOwner(@JvmField val rootTarget: FocusTarget)

/** The modal drawer: DrawerValue, DrawerState (its anchored state), its dismiss, and the swipe step. */
enum class DrawerValue { Closed, Open }
class DrawerState(initial: DrawerValue) {
    @JvmField val anchoredState = Anchored(initial)

    class Anchored(initial: DrawerValue) {
        @JvmField val currentValueState = MutableState(initial)
    }
}
class DrawerDismiss(@JvmField val state: DrawerState, @JvmField val scope: kotlinx.coroutines.CoroutineScope)
class SuspendJob(@JvmField val state: Any?, @JvmField val handler: Any?, @JvmField val event: Any?, completion: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}

/** SemanticsConfiguration, SemanticsActions and AccessibilityAction. */
open class SemanticsConfig {
    /**
     * Stores nothing, unlike SemanticsConfiguration.set.
     */
    open fun set(key: Any?, value: Any?) {}
}
object SemanticsActions {
    @JvmField val contentDescription = PropertyKey("ContentDescription")
    @JvmField val scrollAxisRange = Any()
    @JvmField val dismiss = Any()
}
class AccessibilityActionValue(@JvmField val label: String?, @JvmField val action: Any?)

/** Snapshot observer scopes: the scope, its observers, the index of scopes by state, and a ScatterSet's slots. */
class ObserverScope {
    @JvmField var isActive = false
}
fun interface ScopeObserver {
    fun attach(scope: ObserverScope)
}
class ObservedScope
class ObserverIndex {
    @JvmField val entries = HashMap<Any?, Any?>()
}
class ScatterSetValues(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

/** A lifecycle callback, its LifecycleEventObserver, and the DisposableEffect result that removes it. */
fun interface LifecycleCallback {
    fun onEvent(event: LifecycleEvent)
}
class LifecycleWatcher(@JvmField val callback: LifecycleCallback, @JvmField val saved: kotlin.jvm.internal.Ref.ObjectRef<*>, @JvmField val handler: Any?) :
    StateChangeListener {
    override fun onStateChanged(source: StateOwner, event: LifecycleEvent) = callback.onEvent(event)
}
class DisposeAction(@JvmField val owner: Any?, @JvmField val key: Any?, @JvmField val value: Any?, @JvmField val kind: Int) : DisposableResult {
    override fun dispose() {
        when {
            kind == 1 && owner is StateOwner && key is StateChangeListener -> owner.lifecycle().removeObserver(key)
            kind == 2 && owner is SaveableRegistry -> owner.registrations.remove(key)
        }
    }
}
typealias LifecycleOwner = StateOwner

/** SaveableStateRegistry: its registrations and pending keys; the duplicate-key error. */
class SaveableRegistry {
    @JvmField val registrations = HashMap<Any?, Any?>()
    @JvmField val pendingKeys = HashSet<Any?>()
}
object ErrorMessages {
    @JvmStatic fun raise(a: Any?, b: Any?, c: Any?): Nothing = throw IllegalArgumentException("$a$b$c")
}

/** The size of a measured item as a state. */
class SizeState(private val size: PackedSize) {
    fun get(): PackedSize = size
}

/** PointerInputChange as a gesture step reads it, and the gesture action. */
class PointerChange(@JvmField val position: Long) {
    /** PointerType (0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser). */
    @JvmField var type = 0
    @JvmField var consumed = false
    fun consume() {
        consumed = true
    }
}
class GestureAction

/** AnnotatedString.Range (of a span style). */
data class StyleRange(@JvmField val start: Int, @JvmField val end: Int, @JvmField val item: Any?)

/** EditProcessor and TextInputSession. */
open class EditProcessor {
    /** Its last value and its editing buffer. */
    @JvmField var value: TextValue? = null
    @JvmField var buffer: CommandWriter? = null

    /**
     * Always null, where EditProcessor.apply returns the new TextFieldValue.
     */
    open fun applyEdits(edits: List<*>): TextValue? = null
}
open class InputSession() {
    /**
     * Does nothing, and the secondary constructor ignores both of its service arguments.
     */
    open fun updateState(old: TextValue?, value: TextValue?) {}

    /** TextInputSession(service, platformService) as SessionEventHandler 1 starts it. */
    constructor(service: InputService, platformService: PlatformInputService) : this()
}

/** Key commands on a text field: the command, the edit session (selection moves), the key-input node's processor. */
enum class EditCommand { LEFT_CHAR, RIGHT_CHAR }
class DeletionSelector(@JvmField val kind: Int)
class CommitTextEdit(@JvmField val text: String, @JvmField val newCursorPosition: Int)
class StackNode(@JvmField val next: Any?, @JvmField val value: Any?, @JvmField val kind: Int)
open class EditSession(@JvmField val originalValue: TextValue) {
    @JvmField val selectionCache = SelectionCache()
    @JvmField var richText: AnnotatedString = originalValue.annotatedText
    @JvmField var selection: Long = originalValue.selection
    @JvmField var layoutResult: Any? = null
    @JvmField var layoutHolder: Any? = null

    /**
     * Always left to right, whatever the direction of the text.
     */
    open fun isLtr(): Boolean = true
    open fun setSelection(start: Int, end: Int) {
        selection = RangePacking.pack(start, end)
    }
    /**
     * These cursor, word, paragraph and line moves leave the selection as it is.
     */
    open fun moveCursorPrev() {}
    open fun moveCursorNext() {}
    open fun nextWordOffset(): Int? = null
    open fun prevWordOffset(): Int? = null
    open fun moveToNextParagraph() {}
    open fun moveToPrevParagraph() {}
    open fun moveToLineStart() {}
    open fun moveToLineEnd() {}
    /**
     * Both ignore the layout or holder and the count, and give DebugFlags.end of the current
     * selection.
     */
    open fun lineOffsetBy(layout: Any?, lines: Int): Int = DebugFlags.end(selection)
    open fun pageOffsetBy(holder: Any?, pages: Int): Int = DebugFlags.end(selection)
    open fun deletionEdits(selector: DeletionSelector): List<Any?>? = null
    open fun extendSelection() {}

    class SelectionCache {
        @JvmField var cachedX: Float? = null
    }
}
interface KeyInputHandler {
    val selectionManager: Clipboard
    val singleLine: Boolean
    val imeAction: Any?
    val fieldState: FieldState
    val undoHistory: UndoHistory
    val onValueChange: (Any?) -> Any?
    fun applyEdits(edits: List<*>)

    interface Clipboard {
        fun copy(cancelSelection: Boolean)
        fun paste()
        fun cut()
    }

    class FieldState(@JvmField val keyboardActions: KeyboardActions)
    class KeyboardActions(@JvmField val handler: Handler)
    class Handler(@JvmField val delegate: Delegate)
    fun interface Delegate {
        fun performImeAction(imeAction: Any?): Boolean
    }

    class UndoHistory {
        @JvmField var undoStack: StackNode? = null
        @JvmField var redoStack: StackNode? = null
        @JvmField var storedChars = 0
        /**
         * Records nothing.
         */
        fun record(value: TextValue) {}
    }
}

/** Aliases of existing stand-ins as ActionLambda names them. */
typealias TextSpanRange = PackedTextRange
typealias OffsetMapping = OffsetTranslator
typealias PaddingSpec = InsetPadding
typealias HorizontalAlign = HorizontalAlignment
