/*
 * Keeps one chat's screen state and its message map in step with events from the agent server.
 * Event handlers change messagesById under lock and then call refreshMessages, which rebuilds the
 * sorted message list and publishes it through updateState, the single compare-and-set path every
 * state change here takes. The runtime's client, slot and stream fields are filled while connected
 * and emptied together by disconnect. Attachments and deletion run as coroutines in the view
 * model's scope and report back only through the state.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * The chat screen's state for one chat (sessionId is the chat's id): its UI state, the text being typed (titleState),
 * the messages by id (what the agent server's events and syncs fill, under lock), the message being sent, the runtime's
 * client, slot and event stream while connected, and the server's own slash commands. The chat's stored settings,
 * model list and agent-built APKs are loaded when it is made; the runtime starts on the first typing or send
 * (ChatSuspendBlock).
 */
class ChatViewModel(@JvmField val server: ModelRepository, @JvmField val sessionId: String) : ChatConnectionManager {
    /**
     * Starts with an empty title, STOPPED status and empty lists, so the screen can draw before
     * any load finishes.
     */
    @JvmField val stateFlow = MutableStateFlow(
        ChatUiState(sessionId, "", JobStatus.STOPPED, null, false, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), kotlinx.serialization.json.JsonArray(emptyList()),
            null, false, false, emptyList<Any>(), emptySet<Any>(), emptyList<Any>(), null, null, false, emptyList<Any>(), false, null, false)
    )
    /**
     * The interface sees this same flow under a wider type; values put through it must still be
     * ChatUiState, since this class reads them as that.
     */
    @Suppress("UNCHECKED_CAST")
    override val uiState: MutableStateFlow<Any?> get() = stateFlow as MutableStateFlow<Any?>
    override val activeClient: Any? get() = activeSession
    @JvmField val titleState = MutableState("")
    /**
     * Guards messagesById and pendingMessage; this class reads and writes both only inside
     * synchronized blocks on it.
     */
    @JvmField val lock = Any()
    /**
     * Insertion order here does not decide display order, because refreshMessages sorts the
     * entries by time.
     */
    @JvmField val messagesById = LinkedHashMap<String, MessageEntry>()
    /**
     * The user's message shown before the server echoes it: always listed last, and cleared when a
     * part arrives for a stored user message.
     */
    @JvmField var pendingMessage: Message2? = null
    @JvmField var eventJob: Job? = null
    @JvmField var activeSession: OpenCodeClient? = null
    @JvmField var activeServer: SlotClient? = null
    @JvmField var stream: StreamHandle? = null
    @JvmField var slotWatch: Job? = null
    @JvmField var extraCommands: List<*> = emptyList<Any>()
    /** A start of the runtime is under way (set by typing's warm-up, cleared when it ends or the chat hibernates). */
    @JvmField var closed = false
    /** Held while connecting to the runtime (ChatSuspendBlock.connect). */
    @JvmField val connecting = kotlinx.coroutines.sync.Mutex()

    /** The chat whose runtime state this screen shows (DispatchLambda 14). */
    val activeJobId: String get() = sessionId

    /**
     * Both loads start on the IO dispatcher as soon as the view model exists; the second is the
     * same body that setActive(true) runs again.
     */
    init {
        val scope = ComposeUtils.getViewModelScope(this)
        Coroutines.launch(scope, Dispatchers.IO, ChatOperationCoroutine(this, null, 1), 2)
        Coroutines.launch(scope, Dispatchers.IO, ChatOperationCoroutine(this, null, 2), 2)
    }

    /** The text being typed. */
    var title: String
        get() = titleState.value as String
        set(value) {
            titleState.value = value
        }

    fun inputText(): String = title

    /** Applies a change to the UI state (retried until no other writer came in between). */
    fun updateState(change: (Any?) -> Any?) {
        // Optimistic loop: change is applied to the value just read, and if another writer
        // replaced it first the change runs again on the newer value, so change may run more than
        // once and must have no side effects.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, change(current) as ChatUiState)) return
        }
    }

    /** The UI state's messages become the known messages, in time order, then the one being sent. */
    fun refreshMessages() {
        // The snapshot is taken under lock, so a concurrent part update cannot alter the map
        // mid-sort; sortedBy is stable, so entries with equal times keep map order, and
        // listOfNotNull leaves out an absent pending message.
        val messages = synchronized(lock) { messagesById.values.sortedBy { it.time } + listOfNotNull(pendingMessage) }
        updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, messages, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194271) }
    }

    /** A part the server sent (message.part.updated) takes its place in its message; the user's echo ends the pending one. */
    fun handleMessageEvent(part: JsonObject) {
        val messageId = JsonHelpers.getString(part, "messageID")
        val partId = JsonHelpers.getString(part, "id")
        synchronized(lock) {
            // A part for an unknown message creates an assistant entry stamped with the local
            // clock, which then fixes its place in the time-sorted list.
            val message = messagesById[messageId] ?: MessageEntry(messageId, "assistant", System.currentTimeMillis(), emptyList<Any>(), null)
            val parts = message.parts.toMutableList()
            // Parts are matched by id, so a part streamed several times stays one item. Example:
            // parts [p1, p2] and an update for p2 gives [p1, p2'], while one for p3 gives [p1, p2,
            // p3].
            val index = parts.indexOfFirst { (it as MessagePart).id == partId }
            val updated = MessagePart(partId, JsonHelpers.getString(part, "type"), part, JsonHelpers.getString(part, "text"))
            if (index >= 0) parts[index] = updated else parts.add(updated)
            messagesById[messageId] = MessageEntry.withParts(message, parts)
            // Only an entry already stored with role user clears the pending message, since
            // entries created above are always assistant ones.
            if (message.role == "user") pendingMessage = null
        }
        // Runs after the synchronized block; refreshMessages takes the lock again for its own
        // snapshot.
        refreshMessages()
    }

    /** A session's error shows in the banner; the free tier's limit offers the way to another account. */
    fun handleSessionError(error: JsonObject) {
        val data = error["data"] as? JsonObject
        // Prefers a non-empty data.message and falls back to the error's name, so an error
        // carrying only a name shows that name.
        val message = data?.let { JsonHelpers.getString(it, "message") }?.takeIf { it.isNotEmpty() } ?: JsonHelpers.getString(error, "name")
        // The marker is searched in the whole serialized error, so it counts wherever it appears,
        // in the name, the data or a nested field.
        val freeTier = error.toString().contains("free_tier_limit")
        updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, message, false, freeTier, null, null, null, null, null, false, null, false, null, 4191743) }
    }

    /** Drops the runtime's client, slot and event stream (a changed setting restarts the runtime on the next send). */
    fun disconnect() {
        // The stream is closed and the slot watch cancelled before the references go, so nothing
        // keeps delivering events for a runtime this view model no longer holds.
        stream?.close()
        stream = null
        slotWatch?.cancel()
        slotWatch = null
        activeSession = null
        activeServer = null
        closed = false
        updateState { ChatUiState.copy(it as ChatUiState, null, JobStatus.STOPPED, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194275) }
    }

    /** Copies the picked file into the chat's attachments folder and adds it to the message being written. */
    fun addAttachment(image: Boolean, uri: Uri) {
        ComposeUtils.getViewModelScope(this).launch {
            try {
                val file = withContext(Dispatchers.IO) { server.attachmentStore.importUri(sessionId, uri) }
                // A URI the resolver cannot type is sent as generic binary.
                val mime = server.app.contentResolver.getType(uri) ?: "application/octet-stream"
                val attachment = Attachment(file, "/root/workspace/attachments/" + file.name, mime, file.name, image)
                // Appended to the attachments of the state current at update time, so files picked
                // in quick succession are all kept.
                updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, it.attachments + attachment, false, null, 3932159) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                val message = e.message ?: e.toString()
                updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, message, false, false, null, null, null, null, null, false, null, false, null, 4193791) }
            }
        }
    }

    /** Deletes the chat (its runtime stopped, its files removed); the screen shows it as deleted meanwhile. */
    fun delete() {
        // The state changes first, so the screen reacts before the deletion, which runs later in
        // its own coroutine.
        updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 2097151) }
        ComposeUtils.getViewModelScope(this).launch { server.chatManager.deleteChat(sessionId) }
    }

    /** The slash commands to suggest: the user's own, then the server's. */
    fun commands(): List<*> = server.commandStore.loadCommands().map { Command(it.name, it.description) } + extraCommands

    /** The screen is shown (or no longer): on showing, the agent-built APKs are looked up again. */
    fun setActive(active: Boolean) {
        // Becoming inactive does nothing; each activation starts another lookup even while one is
        // still running.
        if (active) Coroutines.launch(ComposeUtils.getViewModelScope(this), Dispatchers.IO, ChatOperationCoroutine(this, null, 2), 2)
    }

    companion object
}
