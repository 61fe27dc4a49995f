/*
 * Suspending task that creates a chat on the IO dispatcher and then navigates to its route; a
 * ChatCreateException instead shows its message through the message host.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Home's new chat (launched by ClickCallbacks' kind 2): makes the chat and opens it; a failure is shown on Home. */
class NewChatTask(val model: ModelRepository, val onNavigate: (Any?) -> Any?, val host: MessageHost, completion: Continuation<*>?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = suspend {
        try {
            // createChat runs off the main thread; navigation happens only after withContext
            // returns, back on the caller's context.
            val chat = withContext(Dispatchers.IO) { model.chatManager.createChat() }
            onNavigate(ChatRoute(chat.id))
        } catch (e: ChatCreateException) {
            // A null message is shown as an empty string; exception types other than
            // ChatCreateException are not caught here.
            suspendCoroutineUninterceptedOrReturn<Any?> { MessageHost.show(host, e.message.orEmpty(), it) }
        }
        Unit
    }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
