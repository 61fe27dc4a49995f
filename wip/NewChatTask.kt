package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Home's new chat (what ActionHandler's kind 2 launches): makes the chat and opens it; a failure is shown on Home. */
class NewChatTask(val model: ModelRepository, val onNavigate: (Any?) -> Any?, val host: MessageHost, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val chat = withContext(Dispatchers.IO) { model.chatManager.createChat() }
            onNavigate(ChatRoute(chat.id))
        } catch (e: ChatCreateException) {
            host.show(e.message.orEmpty())
        }
    }
}
