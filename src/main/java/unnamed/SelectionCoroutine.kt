/*
 * A suspend lambda with two bodies chosen by `kind`, sharing the generic fields, which each branch
 * casts back to its own types. Kind 0 takes the pointer scope passed to `invoke` as `receiver`. It
 * records the handle's start offset and then awaits a drag, with `ActionLambda` for movement and
 * `HandleDragCallback` for the end. Kind 1 runs `RangeLookupTask` on the text source's dispatcher
 * and maps both ends of the found range through the offset translator. It applies the mapped range
 * only if the text and the mapping have not changed in the meantime. Each body suspends at most
 * once, and `started` marks that point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine body picked by [kind]: 0 follows a drag of a selection handle, 1 looks up a text range
 * and moves the selection to it while the text and its offset mapping are still current.
 */
class SelectionCoroutine private constructor(
    val kind: Byte,
    var receiver: Any?,
    val primary: Any?,
    val packed: Long,
    val secondary: Any?,
    val tertiary: Any?,
    val extra: Any?,
    completion: Continuation<*>,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set just before each body's single suspending call, so a resumed `invokeSuspend` skips the
     * setup.
     */
    var started = false

    /**
     * Kind 0 leaves `receiver` null. `create` fills it with the value passed to `invoke`.
     */
    constructor(
        gesture: DragGestureState,
        host: SelectionHost,
        handle: SelectionHandle,
        position: Long,
        observer: DragObserver,
        completion: Continuation<*>,
    ) : this(0, null, gesture, position, host, handle, observer, completion)

    /**
     * Kind 1 stores the text source in `receiver`, and `create` copies it into the new instance.
     */
    constructor(
        source: TextLayoutSource,
        text: String,
        range: Long,
        previous: PackedTextRange,
        selection: TextSelectionState,
        mapping: OffsetTranslator,
        completion: Continuation<*>,
    ) : this(1, source, text, range, previous, selection, mapping, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SelectionCoroutine).invokeSuspend(kotlin.Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind.toInt()) {
            0 -> {
                val copy = SelectionCoroutine(
                    primary as DragGestureState,
                    secondary as SelectionHost,
                    tertiary as SelectionHandle,
                    packed,
                    extra as DragObserver,
                    completion,
                )
                // Only kind 0 keeps the invoke value. Kind 1 ignores `value` and reuses its stored
                // source.
                copy.receiver = value
                return copy
            }

            else -> return SelectionCoroutine(
                receiver as TextLayoutSource,
                primary as String,
                packed,
                secondary as PackedTextRange,
                tertiary as TextSelectionState,
                extra as OffsetTranslator,
                completion,
            )
        }
    }

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val suspended = COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val handle = tertiary as SelectionHandle
                val host = secondary as SelectionHost
                val gesture = primary as DragGestureState
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = receiver as PointerScope
                    // The start offset is computed from the handle and the packed position before
                    // the drag begins.
                    gesture.startOffset = host.handlePosition(handle, packed)
                    val observer = extra as DragObserver
                    val onDrag = ActionLambda(host, gesture, observer, scope)
                    val onEnd = HandleDragCallback(host, gesture, handle, 7)
                    this.started = true
                    if (gesture.awaitDrag(onDrag, onEnd, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val mapping = extra as OffsetTranslator
                val text = primary as String
                val selection = tertiary as TextSelectionState
                val started = this.started
                val found: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    found = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = receiver as TextLayoutSource
                    this.started = true
                    val range = packed
                    // Empty text or a collapsed range skips the lookup. `found` stays null, so
                    // nothing changes and the body returns Unit.
                    if (text.length != 0 && !PackedTextRange.isCollapsed(range)) {
                        val lookup = RangeLookupTask(range, null, source, text)
                        // The lookup runs on the source's own dispatcher. The result, a
                        // `PackedTextRange` or null, arrives either here or as the resume value.
                        found = Coroutines.withContext(source.dispatcher, ContextTask(source, lookup, null, 3), this)
                    } else {
                        found = null
                    }
                    if (found === suspended) {
                        return suspended
                    }
                }
                val foundRange = found as PackedTextRange?
                if (foundRange != null) {
                    // For example, if the found range is 3 to 7 and the mapping shifts every
                    // offset by 2, the mapped range is 5 to 9.
                    val original = foundRange.packed
                    // Both ends are mapped separately: start in the high 32 bits, end in the low 32 bits.
                    val mapped = RangePacking.pack(
                        mapping.originalToTransformed((original shr 32).toInt()),
                        mapping.originalToTransformed((original and 0xffffffffL).toInt()),
                    )
                    // All three checks must pass. The mapped range must differ from the previous
                    // range given at construction, the current text must still equal the text that
                    // was searched, and the mapping must be the same instance. A lookup that
                    // finishes after an edit is therefore dropped.
                    if (!PackedTextRange.equalsPacked(mapped, secondary as PackedTextRange) &&
                        FloatRayInit.same(selection.currentValue().annotated.text, text) &&
                        mapping === selection.offsetMapping
                    ) {
                        selection.onValueChange.accept(TextSelectionState.withRange(selection.currentValue().annotated, mapped))
                        // The applied range is kept as `lastRange` after the value change is sent.
                        selection.lastRange = PackedTextRange(mapped)
                    }
                }
                return Unit
            }
        }
    }
}
