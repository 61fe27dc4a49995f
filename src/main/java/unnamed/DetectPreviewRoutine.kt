/*
 * Scans ports base through base+99 in order on the caller's dispatcher. It then switches to Main
 * only to hand the first port that accepted, or null, to onResult, by running
 * GenerateSummaryAction as a suspend lambda in that scope.
 */
package unnamed

import java.net.InetSocketAddress
import java.net.Socket
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks for the web server the agent runs in a chat's slot: the first port of the slot's hundred (from [base]) that
 * takes a connection on 127.0.0.1; [onResult] (DispatchLambda 11) gets it, or null, on the main thread (GenerateSummaryAction 1).
 */
class DetectPreviewRoutine(val base: Int, val onResult: (Any?) -> Any?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each connect waits at most 200 ms and any failure counts as closed, so 100 silent ports
        // take about 20 s. use closes the socket after a success.
        val port = (base until base + 100).firstOrNull { port ->
            runCatching { Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) } }.isSuccess
        }
        withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (GenerateSummaryAction(onResult, port, null, 1) as suspend CoroutineScope.() -> Any?)(this)
        }
    }
}
