package unnamed

import dev.fox.opencode.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The app's suspend lambdas merged into one class; kind picks the body. */
class ContinuationLambda(val receiver: Any?, val argument: Any?, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        // The login server's plugin install (npm, at most 10 minutes): its process result.
        4 -> suspendCoroutineUninterceptedOrReturn<Any?> {
            ProotLauncher.startAsync((receiver as OpencodeServerManager).app.runtime, argument as DownloadTask, 600000L, it)
        }
        // MainActivity on a fresh start (no restored stack): once setup is ready, leave Setup and open what the launch
        // intent asks for (a share, or the chat of a notification).
        21 -> {
            if (argument == null) {
                val activity = receiver as MainActivity
                activity.container.bootstrapper.state.first { it.phase == BootstrapStatus.READY }
                activity.updateStartRoute()
                val intent = activity.intent
                if (!activity.handleShareIntent(intent)) intent?.getStringExtra("chat")?.let { activity.openChat(it) }
            }
            Unit
        }
        else -> Unit
    }
}
