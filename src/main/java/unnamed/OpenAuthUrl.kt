/*
 * Starts an auth attempt for pairingKey on the IO dispatcher, opens the returned URL in a browser,
 * and then chooses how to finish based on that URL and the returned method. A localhost port in
 * the URL leads to a wait on the local callback. Without a port, a "code" method stores the
 * pairing and shows instructions for pasting a code, while any other method waits on the server.
 * Both waits pass their result, together with every state holder, to AuthFlow.onAuthFinished.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import dev.fox.opencode.R
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenAuthUrl(
    private val components: ModelRepository,
    private val pairingKey: String,
    private val context: Context,
    private val statusState: StateHolder,
    private val linkState: StateHolder,
    private val codeState: StateHolder,
    private val pairState: StateHolder,
    private val progressState: StateHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO, StartAuthTask(components, pairingKey, 0))

        if (result.isSuccess) {
            val pair = result.getOrThrow()
            val method = pair.first
            val info = pair.second

            // Parse local server port from the URL
            val p = Pattern.compile("localhost(?::|%3A)(\\d+)")
            val localUrl = p.toRegex().find(info.url)
            val localPort = localUrl?.groupValues?.get(1)?.toIntOrNull(10)

            // Open browser
            val opened = runCatching {
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context. A launch failure only sets the status, and the flow still goes on to
                // wait.
                context.startActivity(
                    Intent(android.content.Intent.ACTION_VIEW, Uri.parse(info.url))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            val error = opened.exceptionOrNull()
            if (error != null) {
                val msg = error.message
                statusState.value = AndroidContext.formatString(R.string.acc_fail, msg ?: "?")
            }

            if (localPort == null) {
                if (info.method.equals("code", ignoreCase = true)) {
                    // This local shadows the constructor's pairingKey, so the pair uses
                    // this.pairingKey for the key and the method's index as its second value.
                    val pairingKey = method.index // Int
                    pairState.value = Pair(this.pairingKey, pairingKey)

                    val msg = info.instructions
                    if (msg.isBlank()) {
                        statusState.value = AndroidContext.getString(R.string.acc_paste_hint)
                    } else {
                        statusState.value = msg
                    }
                    codeState.value = null
                } else {
                    statusState.value = AndroidContext.getString(R.string.acc_waiting)
                    val finished = withContext(Dispatchers.IO, AwaitAuthTask(components, pairingKey, method, 0))
                    AuthFlow.onAuthFinished(components, linkState, statusState, codeState, pairState, progressState, pairingKey, finished)
                }
            } else {
                statusState.value = AndroidContext.getString(R.string.acc_waiting)
                val finished = withContext(Dispatchers.IO, LocalCallbackAuthTask(components, localPort, pairingKey, method, 0))
                AuthFlow.onAuthFinished(components, linkState, statusState, codeState, pairState, progressState, pairingKey, finished)
            }
        }

        // Handle initial fetch failure
        val error = result.exceptionOrNull()
        // This is non-null only when the start task failed, so it never overwrites status set by
        // the success branch.
        if (error != null) {
            val msg = error.message
            statusState.value = AndroidContext.formatString(R.string.acc_fail, msg ?: "?")
            codeState.value = null
        }

        return Unit
    }
}
