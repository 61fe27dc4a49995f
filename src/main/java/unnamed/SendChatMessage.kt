/*
 * Runs a chat send as a coroutine body. It marks the UI busy, does all runtime and network work on
 * the IO dispatcher inside runCatching, then clears the busy state and records any error. The
 * auto-scroll constructor stores no view model, so invoke returns at once for it. Every UI change
 * goes through ChatViewModel.updateState.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The chat screen's suspend lambdas. Kinds 0 and 1 follow the newest message while auto-scroll is on (the stand-in's
 * lists do not scroll, so there is nothing to move). The other constructor sends a message: connected to the runtime
 * (ChatSuspendBlock.connect) and its session (SessionSyncLambda's default kind), the turn flagged to the slot, the text
 * and the attached files go to the session with the chat's model (CloneRootfsTask 5), or, for "/name arguments" of a
 * known slash command, the command runs (OpenCodeClient.sendCommand). Before either request the chat shows the turn as busy
 * and the sent attachments leave the input (DispatchLambda 16), so that the turn's own idle, which can come before the
 * request returns (a quick failure) and for a command always does, has the last word. A failure shows in the banner and
 * drops the pending message.
 */
class SendChatMessage private constructor(
    val viewModel: ChatViewModel?,
    val attachments: List<*>?,
    val text: String?,
    val messageId: String?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    constructor(listState: ListState, autoScroll: StateHolder, completion: Continuation<*>?, kind: Byte) : this(null, null, null, null, kind)

    constructor(viewModel: ChatViewModel, attachments: List<*>, text: String, messageId: String, completion: Continuation<*>?) :
        this(viewModel, attachments, text, messageId, 2)

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel ?: return
        // Busy is set before connecting, so it already shows while the runtime starts.
        vm.updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, true, null, 3670015) }
        val failure = runCatching {
            // A missing client aborts with the runtime note as the error text, or "no runtime" if
            // there is no note, and runCatching turns it into the banner message.
            val client = ChatSuspendBlock.connect(vm) ?: error((vm.stateFlow.value.runtimeNote ?: "no runtime"))
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                val sessionId = (SessionSyncLambda(vm, client, null, 3) as suspend CoroutineScope.() -> Any?)(this) as String? ?: error("no session")
                vm.activeServer?.startForeground(vm.sessionId)
                vm.updateState(DispatchLambda(attachments, null, 16))
                val model = vm.stateFlow.value.model
                // For "/build now please" this yields ["build", "now please"] because of the limit
                // of 2. A bare "/build" yields one element, so getOrElse supplies an empty
                // argument.
                val command = text?.takeIf { it.startsWith("/") }?.substring(1)?.split(' ', limit = 2)
                // Slash text that names no known command falls through and is sent as ordinary
                // text.
                if (command != null && vm.commands().any { (it as Command).name == command[0] }) {
                    OpenCodeClient.sendCommand(client, sessionId, command[0], command.getOrElse(1) { "" }.trim(), model?.let { it.providerId + "/" + it.modelId })
                    return@withContext
                }
                val parts = ArrayList<Any>()
                // Blank text adds no text part, so a send with only attachments carries just file
                // parts.
                if (!text.isNullOrBlank()) parts += JsonObject(mapOf("type" to JsonPrimitive("text"), "text" to JsonPrimitive(text)))
                for (file in attachments.orEmpty()) {
                    file as Attachment
                    // Each file is referenced by its path inside the guest, as a file URL, rather
                    // than sent as content.
                    parts += JsonObject(mapOf("type" to JsonPrimitive("file"), "mime" to JsonPrimitive(file.mime),
                        "filename" to JsonPrimitive(file.name), "url" to JsonPrimitive("file://" + file.guestPath)))
                }
                @Suppress("UNCHECKED_CAST")
                (CloneRootfsTask(client, sessionId, parts, model, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }.exceptionOrNull()
        // Cancellation is rethrown rather than shown as a send failure, so the caller's scope
        // still sees its coroutine cancelled.
        if (failure is kotlinx.coroutines.CancellationException) throw failure
        if (failure != null) vm.updateState(DispatchLambda(attachments, Pair(messageId, failure), 16))
        // Runs on both paths: busy is reset, and the failure's message, or null on success, is
        // written to the banner field.
        vm.updateState { ChatUiState.copy(it as ChatUiState, null, null, null, false, null, null, null, null, failure?.message, false, false, null, null, null, null, null, false, null, false, null, if (failure == null) 3670015 else 3669503) }
        if (failure != null) {
            // The pending message is cleared under vm.lock, which keeps this write ordered with
            // other code that holds the same lock.
            synchronized(vm.lock) { vm.pendingMessage = null }
            vm.refreshMessages()
        }
    }
}
