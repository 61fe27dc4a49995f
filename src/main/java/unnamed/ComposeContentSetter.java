/*
 * Attaches composed content to an Android view group and returns the observer that owns its
 * composition. The first call in the process starts a bootstrap coroutine and queues an action
 * that shares its channel on the snapshot manager's pending list. Each call then reuses the
 * group's first child if it is a ComposeHostView, or adds a new one, and binds the view context to
 * it. The observer is kept as a view tag, so later calls on the same child reuse one composition
 * instead of building another. The content lambda is handed to that observer, and the view gets a
 * fresh frame-end scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import dev.fox.opencode.R;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public abstract class ComposeContentSetter {

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the added child wraps its content in both
     * width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final CompositionLifecycleObserver setComposeContent(
            ComposeViewBase composeHostView,
            ViewContext viewContext,
            ComposableLambda modifierChain) {
        ComposeHostView composeView = null;
        // One-time setup of the global observer, only on the first call
        if (GlobalObserverState.started.compareAndSet(false, true)) {
            // With capacity 1 and SUSPEND, a second send waits until the first is received; the
            // coroutine and the EventAction share this channel.
            Channel jobHandle = ChannelKt.Channel(1, BufferOverflow.SUSPEND, null);
            Coroutines.launch(CoroutineScopeKt.CoroutineScope((CoroutineContext) GlobalState.scope.getValue()), null, new BootstrapCoroutine(jobHandle, null, (byte) 18), 3);
            EventAction eventAction = new EventAction(jobHandle, (byte) 27);
            // The pending collection is replaced with a new one under the lock; dispatch runs
            // after the lock is released.
            synchronized (SnapshotManager.lock) {
                SnapshotManager.pending = CollectionUtils.plus(SnapshotManager.pending, eventAction);
            }
            SnapshotManager.dispatchPending();
        }
        // If the first child is some other view, composeView stays null and a new host is added
        // next to the existing children; removeAllViews runs only when the group has no children.
        if (composeHostView.getChildCount() > 0) {
            View childAt = composeHostView.getChildAt(0);
            if (childAt instanceof ComposeHostView) {
                composeView = (ComposeHostView) childAt;
            }
            if (composeView != null) {
                composeView.setComposeViewContext(viewContext);
            }
        } else {
            composeHostView.removeAllViews();
        }
        if (composeView == null) {
            composeView = new ComposeHostView(composeHostView.getContext(), viewContext);
            composeHostView.addView(composeView.getView(), WRAP_CONTENT_PARAMS);
        }
        composeView.setComposeViewContext(viewContext);
        // When the group already has a context, the view context is incremented and the view
        // records that this happened during setup.
        if (composeHostView.getComposeViewContext$ui() != null) {
            viewContext.increment();
            composeView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        Object tag = composeView.getTag(R.id.wrapped_composition_tag);
        CompositionLifecycleObserver compositionLifecycleObserver = tag instanceof CompositionLifecycleObserver ? (CompositionLifecycleObserver) tag : null;
        if (compositionLifecycleObserver == null) {
            LayoutNode root = composeView.getRoot();
            RootHolder rootHolder = new RootHolder(root);
            LocalMap compositionContext = viewContext.getCompositionContext();
            OwnedComposition composition = new OwnedComposition(compositionContext, rootHolder);
            compositionLifecycleObserver = new CompositionLifecycleObserver(composeView, composition);
            composeView.setTag(R.id.wrapped_composition_tag, compositionLifecycleObserver);
        }
        compositionLifecycleObserver.registerReadyCallback(modifierChain);
        LocalMap compositionContext2 = viewContext.getCompositionContext();
        // A new scheduler is made on every call and replaces any earlier one on the view.
        FrameEndScheduler frameEndScheduler = new FrameEndScheduler(compositionContext2);
        composeView.setFrameEndScheduler$ui(frameEndScheduler);
        return compositionLifecycleObserver;
    }
}
