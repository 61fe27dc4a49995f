// Stands in for the Compose UI internals that AbstractComposeView.setContent (ComposeContentSetter) names: the view
// context a ComposeView is given (its parent composition context, counted by the views that take it), the UiApplier
// on the root node, the frame-end scheduler, GlobalSnapshotManager's started flag and AndroidUiDispatcher.Main.
// Compile-only: the stand-in ComposeView composes its content itself, and nothing here runs.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The view context: its parent composition context (a LocalMap, as CompositionContext is here). */
class ViewContext {
    fun increment() {}
    fun getCompositionContext(): LocalMap = LocalMap.EMPTY
}

/** UiApplier: the Applier (DrawTarget) on a root node. */
class RootHolder(@JvmField val root: LayoutNode) : DrawTarget()

/** The scheduler of the frame-end work of a view's composition context. */
class FrameEndScheduler(@JvmField val context: LocalMap?)

/** GlobalSnapshotManager: started once. */
object GlobalObserverState {
    @JvmField val started = AtomicBoolean(false)
}

/** AndroidUiDispatcher.Main, made on first use. */
object GlobalState {
    /**
     * This is plain Dispatchers.Main, where AndroidUiDispatcher.Main also runs work in step with
     * the Choreographer's frames.
     */
    @JvmField val scope: Lazy<CoroutineContext> = lazy { Dispatchers.Main }
}
