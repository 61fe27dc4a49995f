package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The chat's connection (kind 11, also the warm-up while typing): see [connect]. */
class ChatSuspendBlock(val viewModel: ChatViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        connect(viewModel)
    }

    companion object {
        /**
         * The agent server's client of the chat's runtime: as it is, or the runtime started in a slot (its status goes to
         * the screen through ChatActionHandler), then its events read (ChatStreamSuspendLambda 3), its messages synced
         * (SessionSyncLambda 2) and its slash commands read (0). Null when the runtime did not start.
         */
        suspend fun connect(vm: ChatViewModel): OpenCodeClient? {
            vm.activeSession?.let { return it }
            val chats = vm.server.chatManager
            val slot = chats.startRuntime(vm.sessionId, ChatActionHandler(vm, 5)) ?: return null
            val client = chats.readyHandle(slot, vm.sessionId) ?: return null
            vm.activeServer = slot
            vm.activeSession = client
            val stream = StreamHandle()
            vm.stream?.close()
            vm.stream = stream
            val scope = ComposeUtils.getViewModelScope(vm)
            Coroutines.launch(scope, Dispatchers.IO, ChatStreamSuspendLambda(stream, vm, client, null, 3), 2)
            Coroutines.launch(scope, Dispatchers.IO, SessionSyncLambda(client, vm, null, 2), 2)
            Coroutines.launch(scope, Dispatchers.IO, SessionSyncLambda(client, vm, null, 0), 2)
            return client
        }
    }
}
