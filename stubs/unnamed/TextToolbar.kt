// Stands in for Compose's Android text toolbar internals (the action-mode host, its callback wrapper and the
// runnables that start and finish the action mode) and the awaited request of a requester; the action mode is
// the platform's, which shows nothing under a test.
package unnamed

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** AndroidTextToolbar: the host of a text toolbar's action mode. */
class ActionModeController(@JvmField val view: View, @JvmField val cleanup: Runnable) {
    @JvmField var actionMode: ActionMode? = null
    @JvmField var startRunnable: Runnable? = null
    @JvmField var finishRunnable: Runnable? = null
    @JvmField var interceptor: ((Any?) -> Any?)? = null
}

/** What a toolbar is asked to show. */
interface ActionRequest

/** The text toolbar's callback: the session's completion, its two menu callbacks and the view. */
class ToolbarCallback(
    @JvmField val session: CompletableDeferred<Any?>, @JvmField val onPrepare: Any?, @JvmField val onAction: Any?, @JvmField val view: View
)

/** The ActionMode.Callback over a toolbar callback; the menu stays empty. */
class ActionModeCallbackAdapter(@JvmField val spec: ToolbarCallback) : ActionMode.Callback {
    /**
     * This returns true without adding menu items, so the action mode's menu stays empty;
     * Compose's callback adds its copy, paste, cut and select-all items here.
     */
    override fun onCreateActionMode(mode: ActionMode, menu: Menu) = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false
    override fun onDestroyActionMode(mode: ActionMode) {
        spec.session.complete(Unit)
    }
}

/** A toolbar session: done when its action mode is closed. */
class ToolbarSession {
    @JvmField val deferred = CompletableDeferred<Any?>()

    fun close() {
        deferred.complete(Unit)
    }
}

typealias ActionModeHost = ActionModeController
typealias ActionCallbackSpec = ToolbarCallback
typealias ActionModeCallback = ActionModeCallbackAdapter

/** Starts the action mode on the view's thread. */
class ActionModeStarter(
    @JvmField val host: ActionModeHost, @JvmField val spec: ActionCallbackSpec, @JvmField val session: CompletableDeferred<Any?>, @JvmField val kind: Int
) : Runnable {
    override fun run() {
        host.actionMode = host.view.startActionMode(ActionModeCallback(spec), 1)
    }
}

/** Finishes the action mode on the view's thread. */
class ViewTask(@JvmField val host: ActionModeHost, @JvmField val kind: Int) : Runnable {
    override fun run() {
        host.actionMode?.finish()
        host.actionMode = null
    }
}

/** A requester's current request, and a request that is done when its deferred completes. */
class RequestHolder {
    @JvmField val current = MutableState(null)
}

class AwaitedRequest {
    @JvmField val done = CompletableDeferred<Any?>()
}

/** Deferred.await called with an explicit continuation (as the decompiled suspend lambdas call it). */
@Suppress("UNCHECKED_CAST")
fun <T> Deferred<T>.await(completion: Continuation<*>): Any? {
    val deferred = this
    val block: suspend () -> T = { deferred.await() }
    return block.startCoroutineUninterceptedOrReturn(completion as Continuation<T>)
}
