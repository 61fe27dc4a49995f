package unnamed

import android.widget.Toast
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs one submit at a time (a wrapper around a flag): a click while one runs is dropped. */
class ExclusiveRunner {
    private val running = AtomicBoolean(false)

    fun run(scope: CoroutineScope, block: suspend () -> Unit) {
        if (!running.compareAndSet(false, true)) return
        scope.launch {
            try {
                block()
            } finally {
                running.set(false)
            }
        }
    }
}

/**
 * Home's clone dialog, Clone (BoundFunction2 1): a new chat is made for the repository and opened, with the clone
 * command in its input (the draft a share also leaves), so that the agent clones it into the chat's workspace.
 * The dialog closes; a failure to make the chat is shown as a toast.
 */
class SubmitAction(
    val scope: CoroutineScope,
    val onNavigate: (Any?) -> Any?,
    val model: ModelRepository,
    val dialogState: ChatStateFlow,
    val urlState: ChatStateFlow,
    val runner: ExclusiveRunner,
) : () -> Unit {
    override fun invoke() = runner.run(scope) {
        val url = (urlState.value as String).trim()
        try {
            val chat = withContext(Dispatchers.IO) { model.chatManager.createChat() }
            model.modelCache = PendingShare(chat.id, "git clone $url", emptyList<Any>())
            urlState.value = ""
            dialogState.value = false
            onNavigate(ChatRoute(chat.id))
        } catch (e: ChatCreateException) {
            Toast.makeText(AndroidContext.appContext, e.message, Toast.LENGTH_LONG).show()
        }
    }
}
