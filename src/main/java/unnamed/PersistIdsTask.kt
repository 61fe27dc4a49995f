/*
 * Suspending task that builds a FileDeleter for the manager and runs deleteWithRetry on the chat
 * id, starting in the caller's coroutine without dispatch.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Deletes a chat that Home has marked as being deleted (launched by ActionTask 11); FileDeleter reports the result. */
class PersistIdsTask(val manager: ChatManager, completion: Continuation<*>?, val chatId: String) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { FileDeleter(manager).deleteWithRetry(chatId) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
