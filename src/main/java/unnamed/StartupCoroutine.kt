@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.widget.Toast
import dev.fox.opencode.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.filterNotNull

/**
 * MainActivity's startup coroutines (launched from Java): kind 0 starts the APK installer's confirmation intents,
 * kind 2 shows the installer's messages.
 */
class StartupCoroutine(
    val activity: MainActivity,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StartupCoroutine(activity, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as StartupCoroutine).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val outcome = boxed.value
        ResultUtils.throwOnFailure(outcome)
        if (label == 1) return outcome
        label = 1
        return if (kind.toInt() == 0) suspend {
            val handler = HomeActionHandler(activity, 2)
            InstallSignals.intents.collect { intent -> suspendCoroutineUninterceptedOrReturn<Any?> { handler.emit(intent, it) } }
        }.startCoroutineUninterceptedOrReturn(this) else suspend {
            InstallSignals.messages.filterNotNull().collect {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                InstallSignals.messages.value = null
            }
        }.startCoroutineUninterceptedOrReturn(this)
    }
}
