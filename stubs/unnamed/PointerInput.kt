// Stands in for Compose's pointer-input and interaction internals (PointerInputScope, AwaitPointerEventScope,
// PointerInputChange, PointerEventPass, awaitFirstDown/waitForUpOrCancellation, tap and press gestures,
// MutableInteractionSource and the press/hover/focus interactions). Nothing delivers pointer events here: the
// waits suspend until their scope is cancelled, and the gesture steps do nothing.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** AwaitPointerEventScope. */
interface PointerScope

/** PointerInputScope, with the coroutine scope its gesture steps are launched in. */
interface WorkScope : CoroutineScope

/** PointerEventPass. */
enum class ChatArgs { Initial, Main, Final }

/** PointerEventPass as the tap-gesture code names it; StatefulRenderer's flow collector under the same name (compile-only). */
interface StepAction {
    fun collect(flow: kotlinx.coroutines.flow.Flow<*>, completion: kotlin.coroutines.Continuation<*>): Any?

    companion object {
        @JvmField val Initial = ChatArgs.Initial
        @JvmField val Main = ChatArgs.Main
    }
}

/** Offset (packed x and y). */
data class PackedOffset(@JvmField val packed: Long)
typealias PointerOffset = PackedOffset

/** PointerInputChange (its time and position; plus adds a later change's movement, as a scroll accumulates them). */
class PointerInputChange(@JvmField val streamId: Long, @JvmField val time: Long = 0L, @JvmField val position: Long = 0L) {
    var consumed = false

    operator fun plus(other: PointerInputChange): PointerInputChange = PointerInputChange(other.streamId, other.time, other.position)

    fun release() {
        consumed = true
    }
}

/** The gesture callbacks of detectTapGestures (onPress, onTap) and of a drag (onStart, onEnd). */
interface SyncCallback
interface PressCallback : SyncCallback
fun interface TapCallback : SyncCallback {
    fun onTap(offset: PointerOffset)
}
interface StartAction : SyncCallback
interface EndAction : SyncCallback

/** PressGestureScopeImpl. */
class PressTracker

/** Where a drag's result is handed on. */
class ResultSink {
    @JvmField var result: Any? = null

    fun complete(value: Any?) {
        result = value
    }
}

/** The remembered state of a composed pointer modifier, with its waiters. */
class Repository {
    fun cancelWaiter(waiter: Any?) {}
}

/** awaitFirstDown, waitForUpOrCancellation and the launch helper of the tap gesture detector. */
object StateSyncManager {
    /** NoPressGesture. */
    @JvmField val idleAction: PressCallback = object : PressCallback {}

    suspend fun wait(scope: PointerScope, requireUnconsumed: Boolean = true, pass: ChatArgs = ChatArgs.Main): PointerInputChange =
        awaitCancellation()

    suspend fun await(scope: PointerScope, pass: ChatArgs = ChatArgs.Main): PointerInputChange? = awaitCancellation()

    /** Launches block once job (the press reset) is done. */
    fun startCollect(scope: CoroutineScope, job: Job, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            job.join()
            block()
        }
}

/** The drag detector after the first down. */
object SyncUpdater {
    suspend fun update(
        scope: PointerScope, down: PointerInputChange, pass: ChatArgs, state: Repository,
        onStart: StartAction, onEnd: EndAction, sink: ResultSink
    ) {
        awaitCancellation()
    }
}

/** The press-scope steps of the tap detector (reset, onPress, release); they do nothing here. */
class PressTask(val tracker: PressTracker, completion: Any?, val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

class GestureTask(
    val callback: PressCallback, val tracker: PressTracker, val down: PointerInputChange, completion: Any?, val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}

    /** The press loop of a tap detector over its touch state (CloneRootfsTask 6). */
    constructor(source: MessageSource, state: TouchState, completion: Any?, kind: Byte) :
        this(object : PressCallback {}, PressTracker(), PointerInputChange(0L), completion, kind.toInt())
}

class ReleaseTask(val tracker: PressTracker, completion: Any?, val mode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}

    /** The release step of a press interaction (compile-only: ProcessSuspendJob, which nothing here runs). */
    constructor(state: StateHolder, released: Boolean, source: InteractionSink, completion: Any?) : this(PressTracker(), completion, 0)
}

/** Interaction. */
interface InteractionEvent

/** PressInteraction.Press, Release and Cancel; HoverInteraction.Enter; FocusInteraction.Focus. */
class PressEvent(@JvmField val pressPosition: Long) : InteractionEvent
typealias PressStart = PressEvent
class PressRelease(@JvmField val press: PressEvent) : InteractionEvent
class PressCancel(@JvmField val press: PressEvent) : InteractionEvent
class HoverEvent : InteractionEvent
class FocusEvent : InteractionEvent

/** MutableInteractionSource. */
class InteractionSink {
    /**
     * Once 16 interactions wait for a slow collector, emit suspends here, while Compose's
     * MutableInteractionSource drops the oldest (DROP_OLDEST) and never suspends.
     */
    val interactions = MutableSharedFlow<InteractionEvent>(extraBufferCapacity = 16)

    suspend fun emit(interaction: InteractionEvent) = interactions.emit(interaction)
}

/** A pointer gesture event handed to a gesture handler (a drawer's swipe). */
open class GestureEvent

/** The press gesture handler: its onPress callback. */
class GestureHandler(@JvmField val pressCallback: ((PointerOffset) -> Unit)?) {
    /** The gesture loop of a chat holder and target (compile-only: no gesture comes here). */
    constructor(holder: ChatSyncHolder, target: GestureTarget, completion: Any?, kind: Byte) : this(null)
}

/** The coroutine of one pointer-input handler (PointerEventHandlerCoroutine): the continuation waiting for the next event. */
class Outcome {
    @JvmField var pending: kotlin.coroutines.Continuation<Any?>? = null
}

/** PointerEventTimeoutCancellationException: a wait for pointer events ran past its time. */
class ErrorTimeout(val time: Long) : kotlinx.coroutines.CancellationException("Timed out waiting for $time ms")
