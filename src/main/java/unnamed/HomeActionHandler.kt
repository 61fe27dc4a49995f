/*
 * A flow collector whose `emit` acts according to `kind`. Kind 0 starts stylus handwriting on the
 * IME controller's view. Kind 1 posts a delete-result message. Kind 2 starts an activity from an
 * `Intent` and reports failures through `InstallSignals`. Any other kind writes a float progress
 * value. `showStatus` is a suspend function written by hand with its own frame class,
 * `HomeEmitContinuation`. The first call creates a frame, and each resumption re-enters with a
 * null status, relying on the saved label and result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import dev.fox.opencode.MainActivity
import dev.fox.opencode.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/** Flow collectors picked by [kind]. */
class HomeActionHandler(
    val owner: Any?,
    val kind: Byte,
) : ActionHandler2 {

    /**
     * Builds the kind 2 collector with the activity as `owner`.
     */
    constructor(scope: CoroutineScope, activity: MainActivity) : this(activity, 2)

    /** Posts the message for [status] to the message host held in [owner]. */
    fun showStatus(status: DeleteResult?, completion: Continuation<*>): Any? {
        val unit = Unit
        val frame: HomeEmitContinuation
        // The top bit of the label marks a frame coming back through `invokeSuspend`. That bit is
        // cleared and the frame reused; otherwise a new frame wraps `completion`.
        if (completion is HomeEmitContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = HomeEmitContinuation(this, completion)
        }
        val outcome = frame.result
        val suspended = COROUTINE_SUSPENDED
        val label = frame.label
        // Labels 1 and 2 mean the show call has already finished. The function only rethrows a
        // failure and returns Unit.
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultUtils.throwOnFailure(outcome)
                    return unit
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(outcome)
            return unit
        }
        ResultUtils.throwOnFailure(outcome)
        // Only a resumed frame enters without a status (it never reaches here).
        status!!
        val message = status.message
        val host = owner as MessageHost
        // With a message, `home_2` is formatted with it. Otherwise `home_3` shows the larger of
        // the two amounts, so amounts of 3 and 7 format 7.
        if (message != null) {
            val text = AndroidContext.format(R.string.home_2, message)
            // The label is set before the call so that, if `show` suspends, the resumed frame
            // takes the matching branch.
            frame.label = 1
            if (MessageHost.show(host, text, frame) !== suspended) {
                return unit
            }
        } else {
            val text = AndroidContext.format(
                R.string.home_3,
                IconButtons.formatAmount(Math.max(status.primaryAmount, status.secondaryAmount)),
            )
            frame.label = 2
            if (MessageHost.show(host, text, frame) !== suspended) {
                return unit
            }
        }
        // This is reached only when `show` suspended. The frame later completes the call.
        return suspended
    }

    override fun emit(value: Any?, completion: Continuation<*>): Any? {
        when (kind.toInt()) {
            0 -> {
                val ime = owner as ImeController
                // `startStylusHandwriting` exists only from API level 34, so on older devices this
                // emit does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    ime.inputMethodManager().startStylusHandwriting(ime.view as View)
                }
                return Unit
            }

            1 -> return showStatus(value as DeleteResult, completion)

            2 -> {
                val intent = value as Intent?
                val unit = Unit
                if (intent != null) {
                    val context: Context = owner as MainActivity
                    var attempt: Any?
                    try {
                        context.startActivity(intent)
                        attempt = unit
                    } catch (e: Throwable) {
                        attempt = kotlin.Result.Failure(e)
                    }
                    val error = Result.exceptionOrNull(attempt)
                    if (error != null) {
                        val text = AndroidContext.format(R.string.act_1, error.message)
                        InstallSignals.errorMessage.value = text
                    }
                    // The pending intent is cleared after every attempt, whether it succeeded or
                    // failed. A null intent changes neither signal.
                    InstallSignals.pendingIntent.value = null
                }
                return unit
            }

            else -> {
                val amount = (value as Number).toFloat()
                (owner as ProgressHolder).progress.setFloat(amount)
                return Unit
            }
        }
    }
}

/** The suspended frame of [HomeActionHandler.showStatus] (kotlin's ContinuationImpl): its step label and resume value. */
@Suppress("EXPOSED_SUPER_CLASS")
class HomeEmitContinuation(val handler: HomeActionHandler, completion: Continuation<*>) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion as Continuation<Any?>) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        this.result = result.value
        // Setting the top bit lets `showStatus` recognize this frame as resumed. It is then called
        // again with a null status.
        label = label or Int.MIN_VALUE
        return handler.showStatus(null, this)
    }
}
