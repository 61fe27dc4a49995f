package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The chat screen's state for one chat (sessionId is the chat's id): its UI state, the text being typed, the
 * messages by id (what the agent server's events and syncs fill, under lock), the message being sent, the runtime's
 * client and slot while connected, and the server's extra slash commands.
 */
class ChatViewModel(@JvmField val server: ModelRepository, @JvmField val sessionId: String) : ChatConnectionManager {
    @JvmField val stateFlow = MutableStateFlow(
        ChatUiState(sessionId, "", JobStatus.STOPPED, null, false, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, null,
            false, false, emptyList<Any>(), emptySet<Any>(), emptyList<Any>(), null, null, false, emptyList<Any>(), false, null, false)
    )
    @Suppress("UNCHECKED_CAST")
    override val uiState: MutableStateFlow<Any?> get() = stateFlow as MutableStateFlow<Any?>
    override val activeClient: Any? get() = activeSession
    @JvmField val titleState = MutableState("")
    @JvmField val lock = Any()
    @JvmField val messagesById = LinkedHashMap<String, MessageEntry>()
    @JvmField var pendingMessage: Message2? = null
    @JvmField var eventJob: Job? = null
    @JvmField var activeSession: OpenCodeClient? = null
    @JvmField var activeServer: SlotClient? = null
    @JvmField var stream: StreamHandle? = null
    @JvmField var extraCommands: List<*> = emptyList<Any>()
    /** A warm-up of the runtime was started by typing. */
    @JvmField var closed = false

    /** The text being typed (the title state's value). */
    var title: String
        get() = titleState.value as String
        set(value) {
            titleState.value = value
        }

    fun inputText(): String = title

    /** Applies a change to the UI state (retried until no other writer came in between). */
    fun updateState(change: (Any?) -> Any?) {
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(current, change(current) as ChatUiState)) return
        }
    }

    /** The UI state's messages become the known messages, in time order, then the one being sent. */
    fun refreshMessages() {
        val messages = synchronized(lock) { messagesById.values.sortedBy { it.time } + listOfNotNull(pendingMessage) }
        updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, messages, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194271) }
    }

    /** A part the server sent (message.part.updated): it takes its place in its message. */
    fun handleMessageEvent(part: JsonObject) {
        val messageId = part["messageID"]?.jsonPrimitive?.contentOrNull ?: return
        val partId = part["id"]?.jsonPrimitive?.contentOrNull ?: return
        val type = part["type"]?.jsonPrimitive?.contentOrNull ?: ""
        val text = part["text"]?.jsonPrimitive?.contentOrNull
        synchronized(lock) {
            val message = messagesById[messageId] ?: MessageEntry(messageId, "assistant", System.currentTimeMillis(), emptyList<Any>(), null)
            val parts = message.parts.toMutableList()
            val index = parts.indexOfFirst { (it as MessagePart).id == partId }
            val updated = MessagePart(partId, type, part, text)
            if (index >= 0) parts[index] = updated else parts.add(updated)
            messagesById[messageId] = MessageEntry.withParts(message, parts)
            if (pendingMessage != null && message.role == "user") pendingMessage = null
        }
        refreshMessages()
    }

    /** A session's error: shown in the banner; a free-tier limit offers the way to another model. */
    fun handleSessionError(error: JsonObject) {
        val data = error["data"] as? JsonObject
        val message = data?.get("message")?.jsonPrimitive?.contentOrNull ?: error["name"]?.jsonPrimitive?.contentOrNull
        val freeTier = message?.contains("free", ignoreCase = true) == true
        updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, message, false, freeTier, null, null, null, null, null, false, null, false, null, 4191743) }
    }

    /** Drops the runtime's client and slot (a changed setting restarts the runtime on the next send). */
    fun disconnect() {
        stream?.close()
        stream = null
        eventJob?.cancel()
        eventJob = null
        activeSession = null
        activeServer = null
        closed = false
        updateState { ChatUiState.copy(it as ChatUiState, null, JobStatus.STOPPED, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194291) }
    }

    /** Copies the picked file into the chat's attachments folder and adds it to the message being written. */
    fun addAttachment(image: Boolean, uri: Uri) {
        ComposeUtils.getViewModelScope(this).launch {
            val file = withContext(Dispatchers.IO) { server.attachmentStore.importUri(sessionId, uri) }
            val mime = server.app.contentResolver.getType(uri) ?: "application/octet-stream"
            val attachment = Attachment(file, "/workspace/attachments/" + file.name, mime, file.name, image)
            updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, (it.attachments + attachment), false, null, 3932159) }
        }
    }

    /** Deletes the chat (its runtime stopped, its files removed); the screen shows it as deleted meanwhile. */
    fun delete() {
        updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 2097151) }
        ComposeUtils.getViewModelScope(this).launch { server.chatManager.deleteChat(sessionId) }
    }

    /** The slash commands to suggest: the user's own, then the server's. */
    fun commands(): List<*> = server.commandStore.loadCommands() + extraCommands

    companion object
}
