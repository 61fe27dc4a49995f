/*
 * Deletes a stored entry through ChatManager and reports the outcome. deleteWithRetry turns any
 * failure into a DeleteResult, removes the path from storage.pendingDeletes and emits the result
 * on storage.deleteResults. awaitState waits until storage reports a state for a path.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class FileDeleter(private val storage: ChatManager) {

    // Liefert den ersten passenden Zustand für den Pfad aus beiden Zustands-Flows
    suspend fun awaitState(path: String): Any? =
        combine(storage.controller.state.progress, storage.controller.state.entries) { progress, entries ->
            storage.stateOf(path, progress, entries)
        }.first { it != null }

    suspend fun deleteEntry(path: String): DeleteResult = storage.deleteEntry(path)

    suspend fun deleteWithRetry(path: String) {
        // NonCancellable lets the deletion finish even if the caller is cancelled. Any Throwable
        // becomes a DeleteResult with zero counts and the exception message, or the exception's
        // class name when there is no message.
        val result = try { withContext(NonCancellable + Dispatchers.IO) { deleteEntry(path) } }
                     catch (e: Throwable) {
                         Log.e("App.storage", "delete of $path failed", e)
                         DeleteResult(path, 0L, 0L, 0L, 0L, (e.message ?: e.javaClass.simpleName))
                     }
        val flow = storage.pendingDeletes
        flow.value = flow.value - path
        storage.deleteResults.tryEmit(result)
    }

}
