/*
 * Runs one of several coroutine bodies chosen by kind through a SuspendLambda that has a single
 * suspension point. create copies receiver, argument and kind into a fresh instance and stores the
 * coroutine scope, invoke starts that instance, and invokeSuspend runs the body on its first call
 * and returns the resumed value on its second. Kind 19 downloads, verifies and installs an update
 * APK, reporting each stage through the session store's update status, and kind 21 waits for setup
 * before routing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import dev.fox.opencode.MainActivity
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The app's suspend lambdas merged into one class (a coroutine body, launched from Java); kind picks the body.
 * 4, 19 and 21 are OpencodeServerManager's, Home's update banner's (ActionTask 10) and MainActivity's, 10 the chat's
 * (DispatchLambda 13); CloneRootfsTask's kind 14 is added with that file.
 */
class ContinuationLambda(
    val receiver: Any?,
    val argument: Any?,
    completion: Continuation<*>?,
    val kind: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the body starts and 1 once it has started, so a second invokeSuspend call means the
     * body has resumed.
     */
    private var label = 0
    private var scope: Any? = null

    /**
     * Each start gets its own instance, so label and scope are never shared between runs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ContinuationLambda(receiver, argument, completion, kind).also { it.scope = value }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(kotlin.Result.success(Unit))

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val outcome = boxed.value
        ResultUtils.throwOnFailure(outcome)
        // Each body has one suspension point: resumed (label 1), the result is the body's.
        if (label == 1) return outcome
        // Set before the body runs, so if it suspends, the next call returns the resumed value
        // instead of starting the body again.
        label = 1
        // Kinds not listed return Unit at once without suspending.
        return when (kind.toInt()) {
            // npm installs the login plugin inside the rootfs (at most 10 minutes): its ProcessResult.
            4 -> ProotLauncher.startAsync((receiver as OpencodeServerManager).app.runtime, argument as DownloadTask, 600000L, this)
            // MainActivity on a fresh start (no stack restored): once the setup is ready, leave Setup for the start
            // route and open what the launch intent asks for (a share, or the chat of a notification).
            21 -> if (argument != null) Unit else suspend {
                val activity = receiver as MainActivity
                // Suspends until the bootstrapper's state first reports READY; if it already does,
                // it continues at once.
                activity.container.bootstrapper.state.first { (it as UiState).phase == BootstrapStatus.READY }
                activity.updateStartRoute()
                val intent = activity.intent
                // A handled share takes precedence; only otherwise does a chat extra open that
                // chat, and an intent with neither changes nothing beyond the start route.
                if (!activity.handleShareIntent(intent)) intent?.getStringExtra("chat")?.let { activity.openChat(it) }
            }.startCoroutineUninterceptedOrReturn(this)
            // The chat's install of an APK the agent built (DispatchLambda 13): InstallApkCoroutine's install (its kind 1).
            10 -> Coroutines.withContext(kotlin.coroutines.EmptyCoroutineContext, InstallApkCoroutine(receiver as android.content.Context, argument as java.io.File, null, 1), this)
            // Home's update banner, Install: the release's APK is downloaded (with its progress), checked against its
            // SHA-256 and handed to the package installer (InstallApkCoroutine 1); the banner shows each step or the error.
            19 -> suspend {
                val model = receiver as ModelRepository
                val release = argument as MessageRequest
                val store = model.sessionStore
                try {
                    // One fixed cache file, so each update overwrites the previous download.
                    val file = File(model.app.cacheDir, "update.apk")
                    withContext(Dispatchers.IO) { download(model, release, file) }
                    // Reached only after download returns, which includes the hash check.
                    store.setUpdateStatus(Installing)
                    suspendCoroutineUninterceptedOrReturn<Any?> { InstallApkCoroutine(model.app, file, null, 1).invoke(scope, it) }
                    store.setUpdateStatus(UpdateStatus.Idle)
                } catch (e: Exception) {
                    // An HTTP failure, a hash mismatch or an install error all end in Failed,
                    // showing the class's simple name when there is no message.
                    store.setUpdateStatus(Failed(e.message ?: e.javaClass.simpleName))
                }
            }.startCoroutineUninterceptedOrReturn(this)
            else -> Unit
        }
    }

    private fun download(model: ModelRepository, release: MessageRequest, file: File) {
        val store = model.sessionStore
        // execute blocks the calling thread, which is why the caller runs download on the IO
        // dispatcher.
        model.app.scope.newCall(Request.Builder().url(release.url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body!!
            // contentLength is -1 when the length is unknown, and the loop then writes without
            // progress updates.
            val total = body.contentLength()
            val digest = MessageDigest.getInstance("SHA-256")
            file.outputStream().use { output ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(65536)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        digest.update(buffer, 0, read)
                        done += read
                        // Computed in Long before narrowing, so large files do not overflow:
                        // 500,000 of 2,000,000 bytes gives 25.
                        if (total > 0) store.setUpdateStatus(Downloading((done * 100 / total).toInt()))
                    }
                }
            }
            store.setUpdateStatus(Verifying)
            // Each byte becomes two lowercase hex digits, 64 characters for a SHA-256 digest.
            val sha256 = digest.digest().joinToString("") { "%02x".format(it) }
            // A blank expected hash skips the check; otherwise case is ignored, so an uppercase
            // published hash still matches.
            if (release.sha256.isNotBlank() && !sha256.equals(release.sha256, ignoreCase = true)) throw IOException("SHA-256 mismatch")
        }
    }
}
