package unnamed

import android.widget.Toast
import dev.fox.opencode.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/** MainActivity's startup coroutines: kind 0 starts the installer's confirmation intents, kind 2 shows its messages. */
class StartupCoroutine(val activity: MainActivity, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 0) {
            val handler = HomeActionHandler(scope, activity)
            InstallSignals.intents.collect { intent -> suspendCoroutineUninterceptedOrReturn<Any?> { handler.emit(intent, it) } }
        } else {
            InstallSignals.messages.filterNotNull().collect {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                InstallSignals.messages.value = null
            }
        }
    }
}
