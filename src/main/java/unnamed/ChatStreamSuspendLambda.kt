/*
 * Runs one of ten coroutine bodies from a single suspend lambda class, picked by the variant byte
 * fixed at construction. A caller invokes it with one parameter and a continuation. invoke casts
 * that parameter, create builds a fresh instance holding the same captured slots plus the
 * parameter, and invokeSuspend runs the body for the variant. Each body is a small state machine:
 * it sets started just before a suspending call and returns the suspension marker if that call
 * suspended. On resumption it takes the started branch, where the incoming result holds that
 * call's value. The bodies cover event streaming, saving a file through a file store, animation,
 * scroll capture, state-flow sharing, smart text selection, row gestures and a lifecycle-bound
 * frame loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.graphics.Rect
import android.net.Uri
import android.util.Log
import android.view.ScrollCaptureSession
import dev.fox.opencode.R
import java.io.File
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.NO_VALUE
import okhttp3.Request
import kotlin.Result.Failure
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The arity of 2 passed to SuspendLambda matches Function2: the lambda's one parameter plus the
 * continuation.
 */
class ChatStreamSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in invoke, create and invokeSuspend; create copies it, so a fresh instance
     * runs the same body as its template.
     */
    private val variant: Byte
    /**
     * The four slots hold captured values whose meaning depends on variant; create and
     * invokeSuspend read them back with casts that must match what each constructor stored, so
     * reordering a constructor's slots means changing both.
     */
    private var firstArg: Any? = null
    private val secondArg: Any?
    private val thirdArg: Any?
    private var fourthArg: Any? = null
    /**
     * False on first entry; a body sets it just before its suspending call, so a resumption skips
     * the setup and treats the result as that call's value. Variant 3 never reads it and simply
     * reenters its loop.
     */
    @JvmField
    var started = false

    /**
     * Used only for variant 5; the lambda parameter arrives later through create.
     */
    constructor(viewModel: Ref.ObjectRef<Any?>, fetcher: ChatRepository, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        variant = 5
        secondArg = viewModel
        thirdArg = fetcher
    }

    /**
     * a, b and c go to firstArg, secondArg and thirdArg; fourthArg is left for create to fill.
     */
    constructor(a: Any?, b: Any?, c: Any?, continuation: Continuation<*>?, v: Byte) : super(2, continuation as Continuation<Any?>?) {
        variant = v
        firstArg = a
        secondArg = b
        thirdArg = c
    }

    /**
     * a lands in fourthArg and b, c and d in firstArg to thirdArg, which is why create passes
     * fourthArg first when copying variants 1, 4, 7 and the default.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, continuation: Continuation<*>?, v: Byte) : super(2, continuation as Continuation<Any?>?) {
        variant = v
        fourthArg = a
        firstArg = b
        secondArg = c
        thirdArg = d
    }

    /**
     * The second lambda c goes to firstArg while a and b go to secondArg and thirdArg, matching
     * the order in which create and invokeSuspend read them for variant 8.
     */
    constructor(a: RowState, b: (Any?, Any?, Any?) -> Any?, c: (Any?) -> Any?, continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?) {
        variant = 8
        secondArg = a
        thirdArg = b
        firstArg = c
    }

    /**
     * Casts the first argument to the type the variant expects, builds a fresh instance through
     * create and starts it with a successful Unit result, so this instance is only a template and
     * its own started flag stays untouched. A wrong argument type fails here with
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val a = Unit
        return when (variant) {
            0.toByte() -> {
                val o2 = p1 as Pair<*, *>
                (create(o2, p2 as Continuation<*>) as ChatStreamSuspendLambda).invokeSuspend(kotlin.Result.success(a))
                COROUTINE_SUSPENDED
            }
            5.toByte() -> {
                val xi = p1 as (Any?) -> Any?
                (create(xi, p2 as Continuation<*>) as ChatStreamSuspendLambda).invokeSuspend(kotlin.Result.success(a))
            }
            6.toByte() -> {
                val command = p1 as SharingCommand
                (create(command, p2 as Continuation<*>) as ChatStreamSuspendLambda).invokeSuspend(kotlin.Result.success(a))
            }
            else -> {
                // Every variant not listed above expects a CoroutineScope as its parameter.
                val j1 = p1 as CoroutineScope
                (create(j1, p2 as Continuation<*>) as ChatStreamSuspendLambda).invokeSuspend(kotlin.Result.success(a))
            }
        }
    }

    /**
     * Copies the captured slots into a new instance of the same variant; variants 1, 4, 7 and the
     * default ignore value and keep their own fourthArg.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val third = thirdArg
        val second = secondArg
        return when (variant) {
            0.toByte() -> {
                val lambda = ChatStreamSuspendLambda(firstArg as (Any?) -> Any?, second as ChatController, third as ChatOptions, completion, 0.toByte())
                lambda.fourthArg = value
                lambda
            }
            1.toByte() -> ChatStreamSuspendLambda(fourthArg, firstArg as AnimatedValue, second as MutableStateHolder, third as MutableStateHolder, completion, 1.toByte())
            2.toByte() -> {
                val lambda = ChatStreamSuspendLambda(firstArg as SessionOwner, second as String, third as File, completion, 2.toByte())
                lambda.fourthArg = value
                lambda
            }
            3.toByte() -> {
                val lambda = ChatStreamSuspendLambda(firstArg as StreamHandle, second as ChatConnectionManager, third as ServerClient, completion, 3.toByte())
                lambda.fourthArg = value
                lambda
            }
            4.toByte() -> ChatStreamSuspendLambda(fourthArg as ScrollCaptureHandler, firstArg as ScrollCaptureSession, second as Rect, third as Consumer<*>, completion, 4.toByte())
            5.toByte() -> {
                val lambda = ChatStreamSuspendLambda(second as Ref.ObjectRef<Any?>, third as ChatRepository, completion)
                lambda.fourthArg = value
                lambda
            }
            6.toByte() -> {
                val lambda = ChatStreamSuspendLambda(firstArg as Flow<Any?>, second as MutableStateFlow<Any?>, third as Float?, completion, 6.toByte())
                lambda.fourthArg = value
                lambda
            }
            7.toByte() -> ChatStreamSuspendLambda(fourthArg as SelectionController, firstArg as Ref.ObjectRef<Any?>, second as Ref.ObjectRef<Any?>, third as Ref.LongRef, completion, 7.toByte())
            8.toByte() -> {
                val lambda = ChatStreamSuspendLambda(second as RowState, third as (Any?, Any?, Any?) -> Any?, firstArg as (Any?) -> Any?, completion)
                lambda.fourthArg = value
                lambda
            }
            else -> ChatStreamSuspendLambda(fourthArg as Ref.ObjectRef<Any?>, firstArg as FrameRunner, second as LifecycleHost, third as HostObserver, completion, 9.toByte())
        }
    }

    /**
     * boxed is a successful Unit on the first call and the outcome of the last suspending call on
     * resumption; throwOnFailure rethrows a failure at the point where the body resumes. Returning
     * COROUTINE_SUSPENDED hands control back until the continuation resumes this same instance.
     */
    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val session = fourthArg as Pair<*, *>
                    val handler = firstArg as (Any?) -> Any?
                    val controller = secondArg as ChatController
                    val options = thirdArg as ChatOptions
                    // The inner lambda gets the pair passed to invoke plus the captured handler,
                    // controller and options; if the scope call suspends, this instance resumes in
                    // the started branch.
                    val inner = ChatInnerLambda(session, handler, controller, options, null, 0.toByte())
                    started = true
                    if (CoroutineUtils.coroutineScope(inner, this) === suspended) {
                        return suspended
                    }
                }
                Errors.nothingValue()
                return null
            }
            1.toByte() -> {
                val target = fourthArg
                val animated = firstArg as AnimatedValue
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Equal targets end the body at once, so neither animateTo nor the listener
                    // runs; for example, a target of 1f when targetState already holds 1f returns
                    // immediately.
                    if (target == animated.targetState.value) {
                        return Unit
                    }
                    // The motion spec is read from its holder once, at start, so a later change to
                    // the holder does not affect this animation.
                    val spec = (secondArg as MutableStateHolder).value as MotionSpec
                    started = true
                    if (AnimatedValue.animateTo(animated, target, spec, this) === suspended) {
                        return suspended
                    }
                }
                // The listener is read only after the animation ends, so it is the holder's latest
                // value, and it receives animated.currentValue() rather than target.
                val listener = (thirdArg as MutableStateHolder).value as ((Any?) -> Any?)?
                if (listener != null) {
                    listener.invoke(animated.currentValue())
                }
                return Unit
            }
            2.toByte() -> {
                // Holds the exported Uri, or a ResultFailure wrapping the error.
                val outcome: Any?
                if (started) {
                    // On resumption the result is the Uri from the IO block or a failure;
                    // throwOnFailure turns a failure into an exception that is caught and wrapped,
                    // so both paths reach the same toast logic.
                    outcome = try {
                        ResultUtils.throwOnFailure(result)
                        result as Uri
                    } catch (e: Throwable) {
                        kotlin.Result.Failure(e)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val owner = firstArg as SessionOwner
                    val name = secondArg as String
                    val file = thirdArg as File
                    outcome = try {
                        val store = owner.fileStore
                        // Clears the parameter slot before suspending, since this body never reads
                        // it again.
                        fourthArg = null
                        started = true
                        // The store write runs on Dispatchers.IO with the name and file; an
                        // exception thrown here or on resumption becomes a Failure instead of
                        // escaping the coroutine.
                        val raw = Coroutines.withContext(Dispatchers.IO, FileStoreLambda(store, name, file, null, 1.toByte()), this)
                        if (raw === suspended) {
                            return suspended
                        }
                        raw as Uri
                    } catch (e: Throwable) {
                        kotlin.Result.Failure(e)
                    }
                }
                // Success emits the fixed chat_17 string; a failure emits chat_18 formatted with
                // the exception's message, which may be null.
                if (outcome !is kotlin.Result.Failure) {
                    val message = Strings.get(R.string.chat_17)
                    ToastBus.messages.tryEmit(message)
                }
                val error = Result.exceptionOrNull(outcome)
                if (error != null) {
                    val message = Strings.format(R.string.chat_18, error.message)
                    ToastBus.messages.tryEmit(message)
                }
                return Unit
            }
            3.toByte() -> {
                // The scope is written back to fourthArg before each delay, so a resumption reads
                // it again here before reentering the loop.
                val scope = fourthArg as CoroutineScope
                ResultUtils.throwOnFailure(result)
                // Reopens the event stream until it is closed or the active client changes.
                while (CoroutineUtils.isActive(scope) && !(firstArg as StreamHandle).closed) {
                    val current = (secondArg as ChatConnectionManager).activeClient
                    val client = thirdArg as ServerClient
                    // A different active client ends the loop rather than reconnecting with the
                    // old client's URL and credentials.
                    if (current !== client) {
                        break
                    }
                    val httpClient = client.httpClient
                    val builder = Request.Builder()
                    // Builds a GET request to the client's /event path, with its Authorization
                    // header and an event-stream Accept header.
                    builder.url(client.buildUrl("/event", null))
                    builder.header("Authorization", client.authHeader)
                    builder.header("Accept", "text/event-stream")
                    val request = builder.build()
                    val source = EventSource(httpClient, request)
                    (firstArg as StreamHandle).eventSource = source
                    if ((firstArg as StreamHandle).closed) {
                        source.cancel()
                        break
                    }
                    try {
                        val handle = firstArg as StreamHandle
                        val manager = secondArg as ChatConnectionManager
                        val expected = thirdArg as ServerClient
                        // readEvents is called without suspending, so this coroutine's thread is
                        // held until it returns or throws; events go to SessionEventHandler, which
                        // gets the same handle, source, manager and expected client.
                        source.readEvents(SessionEventHandler(handle, source, manager, expected, 0.toByte()))
                    } catch (e: Exception) {
                        // Errors after a deliberate close are ignored; otherwise the failure is
                        // logged, and the UI state changes only if this client is still the active
                        // one.
                        if (!(firstArg as StreamHandle).closed) {
                            Log.w("Fox.chatvm", "sse closed: " + e.message, null)
                            if ((secondArg as ChatConnectionManager).activeClient === thirdArg as ServerClient) {
                                val uiState = (secondArg as ChatConnectionManager).uiState
                                var value: Any?
                                do {
                                    value = uiState.value
                                } while (!uiState.compareAndSet(
                                        value,
                                        ChatUiState.copy(value as ChatUiState, null, null, null, false, null, null, null, null,
                                            null, true, false, null, null, null, null, null, false, null, false,
                                            null, 4193279)))
                            }
                        }
                    }
                    // Whether the stream ended normally or failed, an open handle leads to a
                    // reconnect after 1000 ms; a dropped connection is thus retried once a second
                    // while the scope is active and the client unchanged.
                    if ((firstArg as StreamHandle).closed) {
                        break
                    }
                    fourthArg = scope
                    started = true
                    if (Delays.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4.toByte() -> {
                val captured: Any?
                if (started) {
                    ResultUtils.throwOnFailure(result)
                    captured = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The Rect is turned into an IntRectValue for captureImage, and the bounds it
                    // returns are turned back into an android Rect for the consumer.
                    val handler = fourthArg as ScrollCaptureHandler
                    val session = firstArg as ScrollCaptureSession
                    val rect = secondArg as Rect
                    val left = rect.left
                    val top = rect.top
                    val right = rect.right
                    val bottom = rect.bottom
                    val bounds = IntRectValue(left, top, right, bottom)
                    started = true
                    captured = handler.captureImage(session, bounds, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                val bounds = captured as IntRectValue
                @Suppress("UNCHECKED_CAST")
                (thirdArg as Consumer<Any?>).accept(CoroutineUtils.toAndroidRect(bounds))
                return Unit
            }
            5.toByte() -> {
                // model holds the last event; firstArg gets the same reference before suspending,
                // so on resume target is model and the received event lands where the loop reads
                // it.
                val model = secondArg as Ref.ObjectRef<Any?>
                val handler: (Any?) -> Any?
                if (started) {
                    val target = firstArg as Ref.ObjectRef<Any?>
                    handler = fourthArg as (Any?) -> Any?
                    ResultUtils.throwOnFailure(result)
                    target.element = result as ChatEvent?
                } else {
                    ResultUtils.throwOnFailure(result)
                    handler = fourthArg as (Any?) -> Any?
                }
                // Loops until the stored element is an EventAction or a Failure; each ChatUpdate
                // reaches the handler before the next receive, so updates arrive in the order
                // received.
                while (true) {
                    val state = model.element
                    if (state is EventAction || state is Failure) {
                        return Unit
                    }
                    val update: ChatUpdate? = if (state is ChatUpdate) state else null
                    if (update != null) {
                        handler.invoke(update)
                    }
                    val source = (thirdArg as ChatRepository).sessionSource
                    val next: ChatEvent?
                    if (source != null) {
                        // Handler and model are parked in the slots before suspending so the
                        // started branch can restore them.
                        fourthArg = handler
                        firstArg = model
                        started = true
                        val received = source.receive(this)
                        if (received === suspended) {
                            return suspended
                        }
                        next = received as ChatEvent?
                    } else {
                        next = null
                    }
                    model.element = next
                }
            }
            6.toByte() -> {
                val target = secondArg as MutableStateFlow<Any?>
                // command is the lambda parameter that create stored.
                val command = fourthArg as SharingCommand
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // SharingCommand ordinals are START, STOP and STOP_AND_RESET_REPLAY_CACHE:
                    // START collects upstream into target, STOP does nothing, and the reset writes
                    // the initial value back.
                    val ordinal = command.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Errors.noWhenBranchMatched()
                                return null
                            }
                            val initial: Any? = thirdArg as Float?
                            if (initial === NO_VALUE) {
                                throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                            }
                            target.value = initial
                        }
                    } else {
                        val upstream = firstArg as Flow<Any?>
                        fourthArg = null
                        started = true
                        // Forwards each upstream value into the state flow; the body resumes and
                        // ends once collect finishes.
                        if (Coroutines.collect(upstream, target, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            7.toByte() -> {
                val unit = Unit
                val rangeRef = secondArg as Ref.ObjectRef<Any?>
                val textRef = firstArg as Ref.ObjectRef<Any?>
                val idRef = thirdArg as Ref.LongRef
                val controller = fourthArg as SelectionController
                val registry = controller.registry
                val range: TextRangeValue?
                if (started) {
                    ResultUtils.throwOnFailure(result)
                    range = result as TextRangeValue?
                } else {
                    ResultUtils.throwOnFailure(result)
                    val selector = controller.smartSelector
                    // Without a smart selector nothing is requested and the body ends with the
                    // selection unchanged.
                    if (selector == null) {
                        range = null
                    } else {
                        val text = textRef.element as CharSequence
                        val packed = (rangeRef.element as TextRangeValue).packedValue
                        started = true
                        val raw: Any?
                        if (text.length == 0 || TextRangeValue.isCollapsed(packed)) {
                            raw = null
                        } else {
                            val request = SelectionRequest(packed, null, selector, text)
                            // Runs the request on the selector's own dispatcher; the value, here
                            // or on resumption, is the suggested range or null.
                            raw = Coroutines.withContext(selector.dispatcher, SmartSelectLambda(selector, request, null, 3.toByte()), this)
                        }
                        if (raw === suspended) {
                            return suspended
                        }
                        range = raw as TextRangeValue?
                    }
                }
                if (range != null) {
                    val packed = range.packedValue
                    // A suggestion equal to the current range changes nothing.
                    if (!TextRangeValue.equalsPacked(packed, rangeRef.element)) {
                        val selectable = registry.selectables.get(idRef.element) as Selectable?
                        if (selectable != null && selectable.text() === textRef.element) {
                            val layout = selectable.layoutProvider.get() as TextLayout?
                            if (layout != null) {
                                // The packed range keeps the start in the high 32 bits and the end in the low 32 bits.
                                val start = (packed shr 32).toInt()
                                val startDirection = TextLayouts.directionAt(layout, start)
                                val startId = idRef.element
                                val startAnchor = SelectionAnchor(startDirection, start, startId)
                                // For example, packed = (5L shl 32) or 12L gives start 5 and end
                                // 12, and the text direction is looked up at each offset in the
                                // layout.
                                val end = (packed and 0xffffffffL).toInt()
                                val endDirection = TextLayouts.directionAt(layout, end)
                                val endId = idRef.element
                                val endAnchor = SelectionAnchor(endDirection, end, endId)
                                val selection = SelectionRange(startAnchor, endAnchor, false)
                                // A new map holding only this selectable's range replaces the
                                // registry's whole selection state; then the change callback runs
                                // and previousSelection is cleared.
                                val selections = SelectionMap()
                                selections.set(endId, selection)
                                registry.selectionsState.value = selections
                                controller.onSelectionChange.handle(selection)
                                controller.previousSelection = null
                            }
                        }
                    }
                }
                return unit
            }
            8.toByte() -> {
                val rowState = secondArg as RowState
                if (started) {
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = fourthArg as CoroutineScope
                    // The gesture lambda gets the coroutine scope from the parameter, a scope
                    // wrapper over rowState, and the captured sink and handler; runGesture may
                    // suspend, resuming in the started branch.
                    val wrapper = RowStateScope(rowState)
                    val sink = thirdArg as (Any?, Any?, Any?) -> Any?
                    val handler = firstArg as (Any?) -> Any?
                    val gesture = RowGestureLambda(scope, wrapper, sink, handler, null)
                    started = true
                    if (GestureUtils.runGesture(rowState, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // The observer is removed from the host lifecycle on every exit: normal
                // completion, a failure on resumption, or an exception while starting the frame
                // loop; each error is rethrown after removal.
                val observer = thirdArg as HostObserver
                val host = secondArg as LifecycleHost
                val unit = Unit
                val runner = firstArg as FrameRunner
                if (started) {
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        host.lifecycle().removeObserver(observer)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // If the holder slot is set, it first receives a snapshot of runner.frameState
                    // taken before the loop starts.
                    val holder = (fourthArg as Ref.ObjectRef<Any?>).element as FrameHolder?
                    if (holder != null) {
                        holder.current = CoroutineUtils.snapshotOf(runner.frameState)
                    }
                    try {
                        started = true
                        val loop = FrameLoopLambda(runner, null)
                        // The caller's Job from callContext is passed to the inner lambda with the
                        // runner and loop, and that lambda runs on runner.context.
                        val context = callContext
                        val job = CoroutineUtils.jobOf(context)
                        var raw = Coroutines.withContext(runner.context, ChatInnerLambda(runner, loop, job, null, 3.toByte()), this)
                        // Any result other than the suspension marker is treated as Unit, so only
                        // a suspension returns early.
                        if (raw !== suspended) {
                            raw = unit
                        }
                        if ((if (raw !== suspended) unit else raw) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        host.lifecycle().removeObserver(observer)
                        throw e
                    }
                }
                host.lifecycle().removeObserver(observer)
                return unit
            }
        }
    }
}
