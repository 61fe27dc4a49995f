/*
 * Runs one of two background jobs for a chat and writes the job's result into a StateHolder. The
 * job is GenerateSummaryAction when variant is 0 and InstallApkCoroutine otherwise. Each call to
 * invoke builds a fresh instance through create and starts it with a Unit result. The job then
 * runs on Dispatchers.IO through withContext. If the job suspends, the started flag and
 * savedHolder carry the state over until the coroutine is resumed with the job's outcome, which is
 * then passed to setValue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import dev.fox.opencode.chat.ChatMeta
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

/**
 * The repository, chat and variant are copied into every instance that create builds, so each run
 * uses the same job.
 */
class ChatTitleUpdater(
    val repository: ModelRepository,
    val chat: ChatMeta,
    continuation: Continuation<*>?,
    val variant: Byte
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Keeps the StateHolder across a suspension, because holder is cleared before withContext is
     * called.
     */
    var savedHolder: StateHolder? = null
    /**
     * Set to false for the first pass through invokeSuspend and to true for the pass that resumes
     * it.
     */
    var started: Boolean = false
    var holder: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val stateHolder = p1 as StateHolder?
        val completion = p2 as Continuation<*>
        when (variant.toInt()) {
            // Both branches do the same thing; the variant only matters later, in create and
            // invokeSuspend.
            0 -> return (create(stateHolder, completion) as ChatTitleUpdater).invokeSuspend(kotlin.Result.success(unit))
            else -> return (create(stateHolder, completion) as ChatTitleUpdater).invokeSuspend(kotlin.Result.success(unit))
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val variant = this.variant
        val chat = this.chat
        val repository = this.repository
        when (variant.toInt()) {
            0 -> {
                val updater = ChatTitleUpdater(repository, chat, completion, 0)
                // The StateHolder that invoke receives as its first argument travels into the new
                // instance through this field.
                updater.holder = value
                return updater
            }
            else -> {
                val updater = ChatTitleUpdater(repository, chat, completion, 1)
                updater.holder = value
                return updater
            }
        }
    }

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val variant = this.variant
        val unit: Any? = Unit
        val chat = this.chat
        val repository = this.repository
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                var holder = this.holder as StateHolder?
                val started = this.started
                var outcome = result
                if (started) {
                    if (!started) {
                        ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = this.savedHolder
                    // On resume, a failed job is rethrown from here; otherwise result already
                    // holds the job's value and becomes outcome.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = Dispatchers.Default
                    val io = Dispatchers.IO
                    val task = GenerateSummaryAction(repository, chat, null, 3)
                    // These fields are written before withContext because it may resume this
                    // continuation before it returns, and the resume path reads started and
                    // savedHolder.
                    this.holder = null
                    this.savedHolder = holder
                    this.started = true
                    // результат вычисляется на IO-диспетчере
                    outcome = Coroutines.withContext(io, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached either straight away, when the job finished without suspending, or after
                // a resume.
                holder!!.setValue(outcome)
                return unit
            }
            else -> {
                var holder = this.holder as StateHolder?
                val started = this.started
                var outcome = result
                if (started) {
                    if (!started) {
                        ErrorReporter.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    holder = this.savedHolder
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val defaultDispatcher = Dispatchers.Default
                    val io = Dispatchers.IO
                    // Same sequence as variant 0, but the job run on IO is InstallApkCoroutine.
                    val task = InstallApkCoroutine(repository, chat, null, 3)
                    this.holder = null
                    this.savedHolder = holder
                    this.started = true
                    outcome = Coroutines.withContext(io, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                holder!!.setValue(outcome)
                return unit
            }
        }
    }
}
