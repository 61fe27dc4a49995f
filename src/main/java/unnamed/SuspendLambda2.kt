/*
 * Runs one of three suspending tasks, chosen by caseId, that can pause and be resumed. invoke
 * treats the receiving instance as a template: it builds a fresh instance with the same captured
 * values and the caller's continuation, then starts it. invokeSuspend uses invoked to tell a first
 * run from a resume. The first run does the setup and suspends, while a resume rethrows any
 * failure and falls through to the shared finishing code. Case 0 runs a drag block and then
 * settles an anchored state; case 1 starts an action mode, waits for it and cleans up; the last
 * case publishes a request, waits on it and clears it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import android.os.Looper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred

/**
 * The arity of 1 passed to SuspendLambda matches the single continuation that invoke receives.
 */
class SuspendLambda2(
    @JvmField val captured: Any?,
    @JvmField val argument: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Byte
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {

    /**
     * Set just before the first suspension point. A later invokeSuspend on the same instance with
     * this set is handled as a resume.
     */
    @JvmField
    var invoked = false

    /**
     * p1 must be a Continuation. The result is COROUTINE_SUSPENDED when the new instance suspends,
     * otherwise the Unit it finishes with.
     */
    override fun invoke(p1: Any?): Any? {
        val cont = p1 as Continuation<*>
        return when (caseId.toInt()) {
            0 -> SuspendLambda2(captured as AnchoredState, argument as DragBlock, cont, 0).invokeSuspend(kotlin.Result.success(Unit))
            1 -> SuspendLambda2(captured as ActionModeHost, argument as ActionRequest, cont, 1).invokeSuspend(kotlin.Result.success(Unit))
            else -> SuspendLambda2(captured as RequestHolder, argument as AwaitedRequest, cont, 2).invokeSuspend(kotlin.Result.success(Unit))
        }
    }

    override fun invokeSuspend(boxed: kotlin.Result<Any?>): Any? {
        // boxed carries the resume value. throwOnFailure rethrows it when it holds an exception.
        val p1 = boxed.value
        val state = COROUTINE_SUSPENDED
        val finished = Unit
        when (caseId.toInt()) {
            0 -> {
                val pagerState = captured as AnchoredState
                if (invoked) {
                    if (!invoked) {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(p1)
                } else {
                    ResultUtils.throwOnFailure(p1)
                    val pathEffect = StateReader(pagerState, 1)
                    val command = BootstrapCoroutine(argument as DragBlock, pagerState, null, 3)
                    invoked = true
                    // When the drag block suspends, this call returns, and the later resume enters
                    // the invoked branch and then reaches the settling code below.
                    if (SuspendRunner.runWith(pathEffect, command, this) == state) {
                        return state
                    }
                }
                // After the drag, the anchor closest to the current offset is looked up; with no
                // anchor the task ends without changing state.
                val visiblePages = pagerState.getLayoutInfo().closestAnchor(pagerState.offsetState.current())
                val layout = visiblePages ?: return finished
                val positionOffset = pagerState.getLayoutInfo().positionOf(layout)
                val swipeOffset = pagerState.offsetState.current()
                // Settle on the anchor only when close enough and the change is accepted.
                if (Math.abs(swipeOffset - positionOffset) < 0.5f &&
                    pagerState.config.invoke(layout) as Boolean
                ) {
                    // Both states receive the same anchor so they agree after settling. E.g.
                    // offset 99.7 against anchor position 100 differs by 0.3 and settles, while
                    // 99.4 does not.
                    pagerState.targetState.value = layout
                    pagerState.pageState.value = layout
                }
                return finished
            }
            1 -> {
                val selection = captured as ActionModeHost
                // cleanup and view are read up front, so the normal end and both failure paths run
                // the same finishing sequence.
                val finalize = selection.cleanup
                val view = selection.view
                if (invoked) {
                    if (!invoked) {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(p1)
                    } catch (t: Throwable) {
                        finalize.run()
                        if (Looper.myLooper() !== view.handler?.looper) {
                            val action = selection.finishRunnable ?: ViewTask(selection, 3).also {
                                selection.finishRunnable = it
                            }
                            view.post(action)
                        } else {
                            selection.actionMode?.finish()
                        }
                        selection.startRunnable?.let(view::removeCallbacks)
                        selection.actionMode = null
                        throw t
                    }
                } else {
                    ResultUtils.throwOnFailure(p1)
                    val flow = CompletableDeferred<Any?>()
                    val callback = argument as ActionRequest
                    val wrapped = ActionCallbackSpec(
                        flow,
                        ToolbarMenuCallback(selection, callback, 0),
                        ToolbarMenuCallback(selection, callback, 1),
                        view
                    )
                    val interceptor = selection.interceptor
                    // An interceptor may replace the callback spec; a null result keeps the
                    // original.
                    val prepared = (interceptor?.invoke(wrapped) as ActionCallbackSpec?) ?: wrapped
                    // The action mode has to be started on the view's own thread.
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // The posted starter is remembered, so the finishing sequence can remove
                        // it if it has not yet run.
                        val action = ActionModeStarter(selection, prepared, flow, 0).also {
                            selection.startRunnable = it
                        }
                        view.post(action)
                    } else {
                        val mode = view.startActionMode(ActionModeCallback(prepared), 1)
                        // When startActionMode returns null, the task returns at once and skips
                        // the finishing sequence.
                        if (mode == null) {
                            return finished
                        }
                        selection.actionMode = mode
                    }
                    try {
                        invoked = true
                        // Suspends until the deferred completes; a failure or cancellation reaches
                        // the catch below.
                        val sessionResult = flow.deferred.await(this)
                        val result = if (sessionResult == state) state else finished
                        if (result == state) {
                            return state
                        }
                    } catch (t: Throwable) {
                        finalize.run()
                        if (Looper.myLooper() !== view.handler?.looper) {
                            val action = selection.finishRunnable ?: ViewTask(selection, 3).also {
                                selection.finishRunnable = it
                            }
                            view.post(action)
                        } else {
                            selection.actionMode?.finish()
                        }
                        selection.startRunnable?.let(view::removeCallbacks)
                        selection.actionMode = null
                        throw t
                    }
                }
                // On normal completion the finish runnable is created only once and reused by
                // later finishes.
                finalize.run()
                if (Looper.myLooper() !== view.handler?.looper) {
                    val action = selection.finishRunnable ?: ViewTask(selection, 3).also {
                        selection.finishRunnable = it
                    }
                    view.post(action)
                } else {
                    selection.actionMode?.finish()
                }
                selection.startRunnable?.let(view::removeCallbacks)
                selection.actionMode = null
                return finished
            }
            else -> {
                val reason = argument as AwaitedRequest
                // current is the shared slot for the awaited request. This task fills it only
                // while it waits.
                val requester = (captured as RequestHolder).current
                if (invoked) {
                    if (!invoked) {
                        ErrorReporter.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(p1)
                    } catch (t: Throwable) {
                        requester.value = null
                        throw t
                    }
                } else {
                    ResultUtils.throwOnFailure(p1)
                    try {
                        // The request is published before the wait, so readers see it while done
                        // is pending; every exit, normal or thrown, sets the slot back to null.
                        requester.value = reason
                        invoked = true
                        val sessionResult = reason.done.await(this)
                        val result = if (sessionResult == state) state else finished
                        if (result == state) {
                            return state
                        }
                    } catch (t: Throwable) {
                        requester.value = null
                        throw t
                    }
                }
                requester.value = null
                return finished
            }
        }
    }
}
