/*
 * A suspend lambda that runs one setup action, chosen by `kind`, and reports on the `status`
 * state. Each kind posts a starting message, makes one suspending call, and posts a result
 * message. Kind 0 runs `ServerCheckTask` on the IO dispatcher. Kind 1 runs an apt cleanup shell
 * command through the backend. Any other kind runs `RepositoryTask` on the IO dispatcher.
 * `started` is set before the suspending call, so a resumed `invokeSuspend` goes straight to
 * reporting the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import dev.fox.opencode.R
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Runs a one-shot setup action picked by [kind] and posts its progress and outcome to [status]. */
class SetupStatusTask private constructor(
    val kind: Byte,
    val owner: ModelRepository,
    val status: StateHolder,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * When true, the suspending call has already been made and the incoming result is its outcome.
     */
    var started = false

    /**
     * `create` passes kind 0 or 1 here. Any kind other than 0 or 1 runs the same body as kind 2.
     */
    constructor(owner: ModelRepository, status: StateHolder, completion: Continuation<*>?, kind: Byte) :
        this(kind, owner, status, completion)

    /**
     * Fixes kind 2. Its argument order, with `status` first, is what distinguishes it from the
     * other overload.
     */
    constructor(status: StateHolder, owner: ModelRepository, completion: Continuation<*>) :
        this(2, owner, status, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SetupStatusTask).invokeSuspend(kotlin.Result.success(Unit))

    /**
     * `create` rebuilds the task with the same kind, so a fresh run takes the same branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind.toInt()) {
            0 -> SetupStatusTask(owner, status, completion, 0)
            1 -> SetupStatusTask(owner, status, completion, 1)
            else -> SetupStatusTask(status, owner, completion)
        }

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        val result = boxed.value
        val suspended = COROUTINE_SUSPENDED
        var outcome = result
        when (kind.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // The progress text is posted before switching to IO, so it is visible while
                    // the check runs.
                    status.setValue(AndroidContext.string(R.string.set_20))
                    val backend = owner.app
                    this.started = true
                    outcome = Coroutines.withContext(Dispatchers.IO, ServerCheckTask(backend, null), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A false result lists the failed health entries from the bootstrapper's loaded
                // state, joined with ", ", in `set_22`.
                val ok = outcome as Boolean
                status.setValue(
                    if (ok) AndroidContext.string(R.string.set_21)
                    else AndroidContext.format(
                        R.string.set_22,
                        owner.bootstrapper.loadState().health.failed.joinToString(),
                    ),
                )
                return Unit
            }

            1 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    status.setValue(AndroidContext.string(R.string.set_24))
                    val backend = owner.app
                    this.started = true
                    // The command cleans apt's cache, empties the package lists and recreates the
                    // partial directory. The numbers are passed through as given.
                    outcome = AppBackend.runCommand(
                        backend,
                        "apt-get clean && rm -rf /var/lib/apt/lists/* && mkdir -p /var/lib/apt/lists/partial",
                        1200000L,
                        this,
                        4,
                    )
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Exit code 0 posts `set_25`. Any other code, for example 100, is formatted into
                // `set_26`.
                val code = (outcome as Number).toInt()
                status.setValue(
                    if (code == 0) AndroidContext.string(R.string.set_25)
                    else AndroidContext.format(R.string.set_26, code),
                )
                return Unit
            }

            else -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    status.setValue(AndroidContext.string(R.string.set_28))
                    val io = Dispatchers.IO
                    val task = RepositoryTask(owner, null, 2)
                    this.started = true
                    outcome = Coroutines.withContext(io, task, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The outcome wraps the task's value. A failure posts `set_31` with its message.
                // Otherwise true posts `set_29` and false posts `set_30`.
                val value = (outcome as Result).value
                val failure = Result.exceptionOrNull(value)
                val message = if (failure == null) {
                    val id = if (value as Boolean) R.string.set_29 else R.string.set_30
                    AndroidContext.string(id)
                } else {
                    AndroidContext.format(R.string.set_31, failure.message)
                }
                status.setValue(message)
                return Unit
            }
        }
    }
}
