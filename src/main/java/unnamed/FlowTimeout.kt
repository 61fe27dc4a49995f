package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * Press handling step selected by [kind]:
 * - 0: waits for the job in [state], then emits a press and its release to [first];
 * - 1: calls the press callback of [holder] and sends [first] through [state];
 * - 2: cancels the press stored in [state], if any, then emits and stores a new press.
 */
class FlowTimeout private constructor(
    val kind: Byte,
    val state: Any?,
    val timeoutMs: Long,
    val holder: Any?,
    val first: Any?,
) : suspend (WorkScope) -> Unit {

    constructor(state: Any?, timeoutMs: Long, first: InteractionSink?, kind: Byte) :
        this(kind, state, timeoutMs, null, first)

    constructor(handler: GestureHandler, timeoutMs: Long, channel: Channel<Any?>, event: GestureEvent) :
        this(1, channel, timeoutMs, handler, event)

    override suspend fun invoke(scope: WorkScope) {
        when (kind.toInt()) {
            0 -> {
                // Kind 0 requires first to be non-null; only kind 2 tolerates a missing sink.
                val sink = first as InteractionSink
                (state as Job).join()
                val press = PressStart(timeoutMs)
                val release = PressRelease(press)
                sink.emit(press)
                sink.emit(release)
            }
            1 -> {
                (holder as GestureHandler).pressCallback?.invoke(PointerOffset(timeoutMs))
                (state as Channel<Any?>).send(first as GestureEvent)
            }
            else -> {
                val sink = first as InteractionSink?
                val pressState = state as MutableValue
                val value = pressState.value as PressStart?
                if (value != null) {
                    val cancel = PressCancel(value)
                    sink?.emit(cancel)
                    pressState.value = null
                }
                val press = PressStart(timeoutMs)
                sink?.emit(press)
                pressState.value = press
            }
        }
    }

    companion object {
        /** The frame clock of a coroutine context (MonotonicFrameClock). */
        @JvmStatic fun frameClock(context: kotlin.coroutines.CoroutineContext): FrameClock = FrameClock
    }
}
