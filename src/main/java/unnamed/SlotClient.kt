/*
 * Talks to one slot's service over Messengers. connect binds once and suspends until a service
 * messenger exists, and every request is a Bundle sent with an integer code and this client's
 * reply messenger. execute keys each request by a rising id in two maps, then suspends on its
 * deferred until it completes, times out or is cancelled. Turn progress lives in a JobState flow
 * that startTurn, stop and startForeground also update locally.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

class SlotClient(
    @JvmField
    val context: Context,
    @JvmField
    val slotIndex: Int,
    @JvmField
    val serviceClass: Class<*>
) {
    /**
     * Null until connected; while it is null, connect waits and send returns false.
     */
    @JvmField
    @Volatile var serviceMessenger: Messenger? = null
    /**
     * Replies run on a per-slot thread that is started at construction, and this messenger goes
     * out as replyTo on every message.
     */
    val replyMessenger = Messenger(
        Handler(HandlerThread("slot-client-$slotIndex").also { it.start() }.looper, ServiceMessageHandler(this, 0))
    )
    @JvmField
    val executor = Executors.newSingleThreadExecutor()

    @JvmField
    @Volatile var bound = false
    @JvmField
    @Volatile var stopping = false

    /**
     * getAndIncrement returns the old value, so request ids start at 1.
     */
    val requestCounter = AtomicInteger(1)
    /**
     * Holds the deferred and callback for each request id; execute removes both on every exit
     * path.
     */
    @JvmField
    val pendingResults = ConcurrentHashMap<Int, CompletableDeferred<ExecResult>>()
    @JvmField
    val pendingCallbacks = ConcurrentHashMap<Int, (Any?, Any?) -> Any?>()

    @JvmField
    val _state = MutableStateFlow(JobState(slot = slotIndex))
    val state: StateFlow<JobState> = _state

    var link: IBinder.DeathRecipient? = null

    @JvmField
    val connection = SlotConnection(this)

    /**
     * Continuations parked by connect until a messenger appears; access is synchronized on the
     * list itself.
     */
    val waiters = ArrayList<CancellableContinuation<Unit>>()

    suspend fun connect() {
        if (serviceMessenger != null) return
        if (!bound) {
            // A false result leaves bound false, so the next connect tries to bind again.
            bound = context.bindService(Intent(context, serviceClass), connection, Context.BIND_AUTO_CREATE)
            if (!bound) {
                throw IllegalStateException("bindService($slotIndex) failed")
            }
        }
        // Wait for the service connection, at most 20 s.
        try {
            withTimeout(20_000L) {
                suspendCancellableCoroutine<Unit> { cont ->
                    synchronized(waiters) {
                        // The messenger is checked again here because it may have arrived after
                        // the early return; the continuation is parked only if it is still null.
                        if (serviceMessenger != null) cont.resume(Unit) else waiters.add(cont)
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException, so rethrowing it as
            // IllegalStateException keeps a connect timeout from looking like cancellation to the
            // caller.
            throw IllegalStateException("slot $slotIndex did not connect")
        }
    }

    suspend fun execute(
        request: ExecRequest,
        callback: (Any?, Any?) -> Any?
    ): ExecResult {
        connect()
        val requestId = requestCounter.getAndIncrement()
        val result = CompletableDeferred<ExecResult>()
        // Both entries are stored before sending, so they exist by the time the service can answer
        // this id.
        pendingResults[requestId] = result
        pendingCallbacks[requestId] = callback

        // Serialize the request as a Bundle (primitives + a sub-bundle for the environment).
        val req = Bundle().apply {
            putInt("req", requestId)
            putStringArrayList("argv", ArrayList(request.argv))
            putString("cwd", request.cwd)
            putBundle("env", Bundle().apply { request.env.forEach { (k, v) -> putString(k, v) } })
            // Each pair becomes "path:target"; for example, /data/x with "/mnt" gives
            // "/data/x:/mnt".
            putStringArrayList("binds", ArrayList(request.binds.map { "${it.first.path}:${it.second}" }))
            putString("tmp", request.tmpDir.path)
            putLong("timeout", request.timeoutMs)
        }
        // Nothing will answer a failed send, so both entries are dropped.
        if (!send(2, req)) {
            pendingResults.remove(requestId)
            pendingCallbacks.remove(requestId)
            throw IllegalStateException("slot $slotIndex unavailable")
        }

        return try {
            // Waits the request's timeout plus 60 s, so timeoutMs 30_000 allows 90_000 ms; on
            // expiry the service is sent code 3 and the error reports 30 s.
            withTimeoutOrNull(request.timeoutMs + 60_000L) { result.await() }
                ?: run {
                    send(3, Bundle().apply { putInt("req", requestId) })
                    throw IOException("slot $slotIndex: no result within ${request.timeoutMs / 1000L} s")
                }
        } catch (e: CancellationException) {
            // Cancelled before a result arrived: ask the service to abort the call.
            if (!result.isCompleted) {
                // No abort is sent for a request whose result has already completed.
                send(3, Bundle().apply { putInt("req", requestId) })
            }
            throw e
        } finally {
            pendingResults.remove(requestId)
            pendingCallbacks.remove(requestId)
        }
    }

    /**
     * Returns false when no messenger is present or when delivery throws, for example because the
     * remote process died.
     */
    fun send(what: Int, data: Bundle): Boolean {
        val messenger = serviceMessenger ?: return false
        return try {
            messenger.send(
                Message.obtain(null, what).apply {
                    this.data = data
                    replyTo = replyMessenger
                }
            )
            true
        } catch (e: Exception) {
            Log.w("Fox.slotc", "send to slot $slotIndex failed: ${e.message}", null)
            false
        }
    }

    /**
     * Starts a turn in this slot's service. Returns once the start message
     * has been handed to the service.
     */
    suspend fun startTurn(
        chatId: String?,
        modelStrip: Boolean,
        defaultModel: String?,
        reasoningModel: String?,
        ultracode: Boolean,
        bridge: Boolean,
        screenControl: Boolean,
        idleTimeoutMs: Long,
        generation: Long
    ) {
        connect()
        // State is reset before sending, and its generation is the stored one plus 1 (4 becomes
        // 5), independent of the generation argument, which only goes out as gen.
        _state.update {
            it.copy(
                chat = chatId,
                phase = "starting",
                stepIndex = -1,
                finalText = null,
                active = false,
                error = null,
                startedAtMs = System.currentTimeMillis(),
                generation = it.generation + 1
            )
        }
        val data = Bundle().apply {
            putString("chat", chatId)
            putBoolean("l3", modelStrip)
            putString("defaultModel", defaultModel)
            putString("reasoning", reasoningModel)
            putBoolean("ultracode", ultracode)
            putBoolean("bridge", bridge)
            putBoolean("screenCtl", screenControl)
            putLong("idleTimeoutMs", idleTimeoutMs)
            putLong("gen", generation)
        }
        // The state that was just marked starting is switched to failed before throwing.
        if (!send(4, data)) {
            _state.update { it.copy(phase = "failed", error = "slot unavailable") }
            throw IllegalStateException("slot $slotIndex unavailable")
        }
    }

    fun stop(chatFilter: String?) {
        val data = Bundle().apply { putString("chat", chatFilter) }
        // State changes here only when the message cannot be sent: a null filter stops any chat,
        // otherwise only a matching one, so stop("a") while holding "b" changes nothing.
        if (!send(5, data)) {
            _state.update {
                if (chatFilter == null || it.chat == chatFilter) {
                    it.copy(phase = "stopped", stepIndex = -1, active = false)
                } else it
            }
        }
    }

    /** Asks the service to drop the turn for [chatId]. */
    fun cancel(chatId: String) {
        val data = Bundle().apply { putString("chat", chatId) }
        send(9, data)
    }

    /**
     * Starts this slot's service in the foreground for [chatId] and attaches
     * to its turn. Returns whether the foreground start was accepted.
     */
    fun startForeground(chatId: String): Boolean {
        // A refused foreground start is logged and returned as false instead of being thrown.
        val ok = try {
            context.startForegroundService(
                Intent(context, serviceClass)
                    .setAction("dev.fox.opencode.action.TURN")
                    .putExtra("chat", chatId)
            )
            true
        } catch (e: Exception) {
            Log.e("Fox.slotc", "FGS start refused for slot $slotIndex", e)
            false
        }
        // This message is sent, and the start time updated, even when the foreground start was
        // refused.
        send(6, Bundle().apply { putString("chat", chatId) })
        _state.update {
            it.copy(startedAtMs = System.currentTimeMillis())
        }
        return ok
    }

    /**
     * Both are the same flow object as _state and state, so updates made through any of them reach
     * every collector.
     */
    @JvmField val stateAlias = _state
    val data = _state
    /** Gets the slot events (message 105) the main process acts on; set by FoxApp. */
    @JvmField @Volatile var stateCallback: ChatEventListener? = null

    /** Waits until this slot no longer runs [chatId]: it stopped or failed, or holds another chat. */
    suspend fun awaitStopped(chatId: String): JobState = _state.first { it.chatId != chatId || it.done }

    /**
     * Waits for the slot to leave [before] for a state [chatId]'s start can end on: ready or
     * failed, another chat, or a new generation.
     */
    suspend fun awaitTransition(before: JobState, chatId: String): JobState =
        _state.first { it != before && (it.chatId != chatId || it.state == "ready" || it.state == "failed" || it.generation != before.generation) }
}
