// Stands in for Compose's text-field value and selection internals: TextFieldValue, TextRange as a value,
// OffsetMapping, the legacy text-field state a selection reads, and the selection handles' drag. Nothing is laid out
// or dragged here: a handle drag ends at once and a range lookup finds nothing.
package unnamed

import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** TextFieldValue: the text (an AnnotatedString), its selection and its composition. */
class TextValue(@JvmField val annotatedText: AnnotatedString, @JvmField val selection: Long, @JvmField val composition: DebugFlags?) {
    constructor(text: String) : this(AnnotatedString(text), 0L, null)
    constructor(items: List<*>?, text: String?) : this(AnnotatedString(text ?: ""), 0L, null)

    @JvmField val text: String = annotatedText.text
    val annotated: AnnotatedString get() = annotatedText

    /**
     * This compares only the plain text, so two values that differ just in spans are equal here.
     * Compose's TextFieldValue also compares the annotated string's spans.
     */
    override fun equals(other: Any?) =
        other is TextValue && other.text == text && other.selection == selection && other.composition == composition
    override fun hashCode() = text.hashCode() * 31 + selection.hashCode()

    /**
     * copyWithDefaults ignores mask and always takes the given text and selection. A Kotlin
     * copy$default instead keeps the value's own field for each bit set in the mask.
     */
    companion object {
        /** copy(annotatedString, selection), the composition kept. */
        @JvmStatic fun copyWithDefaults(value: TextValue, annotated: AnnotatedString, selection: Long, mask: Int) =
            TextValue(annotated, selection, value.composition)
    }
}

/** TextRange as a value. */
class PackedTextRange(@JvmField val packed: Long) {
    val packedValue: Long get() = packed
    override fun equals(other: Any?) = other is PackedTextRange && other.packed == packed
    override fun hashCode() = packed.hashCode()

    companion object {
        @JvmStatic fun isCollapsed(range: Long) = DebugFlags.isCollapsed(range)
        @JvmStatic fun min(range: Long) = Math.min(DebugFlags.start(range), DebugFlags.end(range))
        @JvmStatic fun max(range: Long) = Math.max(DebugFlags.start(range), DebugFlags.end(range))
        @JvmStatic fun length(range: Long) = max(range) - min(range)
        @JvmStatic fun equalsPacked(range: Long, other: Any?) = other is PackedTextRange && other.packed == range
    }
}

/** TextRange(start, end). */
object RangePacking {
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** OffsetMapping. */
fun interface OffsetTranslator {
    fun originalToTransformed(offset: Int): Int
}

/** The legacy text-field state a selection works on: its value, offset mapping and value callback. */
class TextSelectionState(
    @JvmField var value: TextValue, @JvmField val offsetMapping: OffsetTranslator, @JvmField val onValueChange: Consumer<TextValue>
) {
    @JvmField var lastRange: PackedTextRange? = null

    fun currentValue(): TextValue = value

    companion object {
        /** A value with the text and a new selection. */
        @JvmStatic fun withRange(annotated: AnnotatedString, selection: Long) = TextValue(annotated, selection, null)
    }
}

/** Where a selection's text layout is worked on. */
class TextLayoutSource(@JvmField val dispatcher: CoroutineContext = Dispatchers.Default)

/** The lookup of a smart-selection range (a plain stand-in: no range is found). */
class RangeLookupTask(@JvmField val range: Long, completion: Any?, @JvmField val source: TextLayoutSource, @JvmField val text: CharSequence)

class ContextTask(@JvmField val source: TextLayoutSource, @JvmField val lookup: RangeLookupTask, completion: Any?, @JvmField val kind: Number) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = null
}

/** Selection handles. */
enum class SelectionHandle { Cursor, SelectionStart, SelectionEnd }

/** The selection's host: where a handle is. */
class SelectionHost {
    fun handlePosition(handle: SelectionHandle, position: Long): Long = position
}

/** The state of a handle drag; nothing drags here, so it ends at once. */
class DragGestureState {
    @JvmField var startOffset = 0L

    /**
     * This calls onEnd at once, never calls onDrag, and returns Unit, whereas Compose's drag
     * detection suspends until the pointer is lifted.
     */
    fun awaitDrag(onDrag: Any?, onEnd: () -> Unit, completion: Continuation<*>): Any? {
        onEnd()
        return Unit
    }
}

/** The observer of a handle drag. */
interface DragObserver

/** The end of a handle drag (nothing to hand back here). */
class HandleDragCallback(
    @JvmField val host: SelectionHost, @JvmField val gesture: DragGestureState, @JvmField val handle: SelectionHandle, @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {}
}

/** TextRange as the chat's selection code names it. */
typealias TextRangeValue = PackedTextRange

/** The smart-selection request and its lookup step, as the chat's selection code names them. */
typealias SelectionRequest = RangeLookupTask
typealias SmartSelectLambda = ContextTask

/** Selection.AnchorInfo, Selection, and the selections by selectable id. */
class SelectionAnchor(@JvmField val direction: Any?, @JvmField val offset: Int, @JvmField val selectableId: Long)
class SelectionRange(@JvmField val start: SelectionAnchor, @JvmField val end: SelectionAnchor, @JvmField val handlesCrossed: Boolean) {
    /** handlesCrossed under the name a selection layout reads, and copy(start, end, handlesCrossed) with its defaults mask. */
    @JvmField val reversed = handlesCrossed

    companion object {
        @JvmStatic fun copy(range: SelectionRange, start: SelectionAnchor?, end: SelectionAnchor?, handlesCrossed: Boolean, mask: Int) =
            SelectionRange(if (mask and 1 != 0) range.start else start!!, if (mask and 2 != 0) range.end else end!!,
                if (mask and 4 != 0) range.handlesCrossed else handlesCrossed)
    }
}
class SelectionMap {
    private val selections = HashMap<Long, SelectionRange>()

    fun set(id: Long, selection: SelectionRange) {
        selections[id] = selection
    }
}

/** TextLayoutResult (none is made here) and its helpers. */
class TextLayout
object TextLayouts {
    /**
     * This always gives null, whereas TextLayoutResult's direction lookups always give a resolved
     * direction.
     */
    @JvmStatic fun directionAt(layout: TextLayout, offset: Int): Any? = null
}

/** Selectable: its text and its layout. */
interface Selectable {
    fun text(): CharSequence
    val layoutProvider: java.util.function.Supplier<Any?>
}

/** SelectionRegistrar: the selectables by id and the current selections. */
class SelectionRegistry {
    @JvmField val selectables = HashMap<Long, Selectable>()
    @JvmField val selectionsState = MutableState(null)
}

/** SelectionManager (of a SelectionContainer): its registry, smart selector and selection callback. */
class SelectionController(@JvmField val registry: SelectionRegistry, @JvmField val onSelectionChange: Handler) {
    @JvmField var smartSelector: TextLayoutSource? = null
    @JvmField var previousSelection: SelectionRange? = null

    /** As a text field's selection manager (TextFieldSelectionManager): its value, transformation and clipboard. */
    @JvmField var value = TextValue("")
    @JvmField var editable = false
    @JvmField var visualTransformation: Any? = null
    @JvmField var clipboard: Any? = null
    @JvmField val canPasteState = MutableState(false)

    fun currentValue(): TextValue = value
    fun isEditable(): Boolean = editable

    fun interface Handler {
        fun handle(selection: Any?)
    }
}
