/*
 * Connects a chat view model to its runtime once at a time. The mutex in vm.connecting serializes
 * callers, and an existing session is returned straight away. Otherwise a slot is started and
 * asked for a ready client, the state moves to READY or FAILED, and three IO coroutines begin
 * reading events, messages and commands. A watcher on the slot's state then clears the session
 * when the runtime for this chat ends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/** The chat's connection to its runtime (kind 11: typing's warm-up and the retry): see [connect]. */
class ChatSuspendBlock(val viewModel: ChatViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; the block only runs connect.
        connect(viewModel)
    }

    companion object {
        /**
         * The agent server's client of the chat's runtime: as it is, or the runtime started in a slot (its progress goes
         * to the screen through ChatActionHandler's events), then its events read (ChatStreamSuspendLambda 3), its
         * messages synced (SessionSyncLambda 2), its slash commands read (0), and the slot's state followed (a runtime
         * that stops or fails shows so, DispatchLambda 14). Null when the runtime did not start: the screen shows it failed.
         */
        suspend fun connect(vm: ChatViewModel): OpenCodeClient? = vm.connecting.withLock { connectOnce(vm) }

        // One connect at a time (typing's warm-up and a send come together): the later one finds the client.
        private suspend fun connectOnce(vm: ChatViewModel): OpenCodeClient? {
            // A connected view model returns its client without touching the state.
            vm.activeSession?.let { return it }
            val chats = vm.server.chatManager
            val client = try {
                // error throws IllegalStateException, which the catch below turns into a FAILED
                // state with that message.
                val slot = chats.startRuntime(vm.sessionId, ChatActionHandler(vm, 5)) ?: error("no runtime slot")
                val client = chats.readyHandle(slot, vm.sessionId) ?: error("the runtime is not ready")
                // activeServer is set only once a ready client exists.
                vm.activeServer = slot
                client
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine cancels instead of showing a failure.
                if (e is kotlinx.coroutines.CancellationException) throw e
                vm.closed = false
                // The state shows FAILED with the exception's message, and null is returned.
                vm.updateState { ChatUiState.copy(it as ChatUiState, null, JobStatus.FAILED, e.message, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194291) }
                return null
            }
            vm.activeSession = client
            vm.closed = false
            vm.updateState { ChatUiState.copy(it as ChatUiState, null, JobStatus.READY, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194291) }
            val stream = StreamHandle()
            // The previous stream is closed before the new handle replaces it, so one reader is
            // left.
            vm.stream?.close()
            vm.stream = stream
            val scope = ComposeUtils.getViewModelScope(vm)
            Coroutines.launch(scope, Dispatchers.IO, ChatStreamSuspendLambda(stream, vm, client, null, 3), 2)
            Coroutines.launch(scope, Dispatchers.IO, SessionSyncLambda(vm, client, null, 2), 2)
            Coroutines.launch(scope, Dispatchers.IO, SessionSyncLambda(client, vm, null, 0), 2)
            // While connected: the slot's runtime for this chat stops or fails, and the screen shows so.
            val slot = vm.activeServer
            vm.slotWatch = scope.launch {
                // Waits until the session is replaced, the slot moves to another chat, or the
                // runtime is done; with no slot or state, the watcher ends.
                val state = slot?.state?.first { vm.activeSession !== client || it.chatId != vm.sessionId || it.done } ?: return@launch
                // Only a watcher whose client is still current clears the connection, so a newer
                // connect keeps its own state.
                if (vm.activeSession === client) {
                    vm.stream?.close()
                    vm.activeSession = null
                    vm.activeServer = null
                    vm.updateState(DispatchLambda(state, vm, 14))
                }
            }
            return client
        }
    }

}
