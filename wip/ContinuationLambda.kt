@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import dev.fox.opencode.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.first

/**
 * The app's suspend lambdas merged into one class (a coroutine body, launched from Java); kind picks the body.
 * 4 and 21 are OpencodeServerManager's and MainActivity's, 10 the chat's (DispatchLambda 13); CloneRootfsTask's kind 14
 * and ActionTask 10's kind 19 are added with those files.
 */
class ContinuationLambda(
    val receiver: Any?,
    val argument: Any?,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ContinuationLambda(receiver, argument, completion, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val outcome = boxed.value
        ResultUtils.throwOnFailure(outcome)
        // Each body has one suspension point: resumed (label 1), the result is the body's.
        if (label == 1) return outcome
        label = 1
        return when (kind.toInt()) {
            // npm installs the login plugin inside the rootfs (at most 10 minutes): its ProcessResult.
            4 -> ProotLauncher.startAsync((receiver as OpencodeServerManager).app.runtime, argument as DownloadTask, 600000L, this)
            // MainActivity on a fresh start (no stack restored): once the setup is ready, leave Setup for the start
            // route and open what the launch intent asks for (a share, or the chat of a notification).
            21 -> if (argument != null) Unit else suspend {
                val activity = receiver as MainActivity
                activity.container.bootstrapper.state.first { (it as UiState).phase == BootstrapStatus.READY }
                activity.updateStartRoute()
                val intent = activity.intent
                if (!activity.handleShareIntent(intent)) intent?.getStringExtra("chat")?.let { activity.openChat(it) }
            }.startCoroutineUninterceptedOrReturn(this)
            // The chat's install of an APK the agent built (DispatchLambda 13): InstallApkCoroutine's install (its kind 1).
            10 -> Coroutines.withContext(kotlin.coroutines.EmptyCoroutineContext, InstallApkCoroutine(receiver as android.content.Context, argument as java.io.File, null, 1), this)
            else -> Unit
        }
    }
}
