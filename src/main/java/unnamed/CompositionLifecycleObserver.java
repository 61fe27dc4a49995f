/*
 * Binds a composition to a lifecycle. ON_CREATE registers the current content with the host view
 * unless the observer is already disposed, and ON_DESTROY disposes it. Disposal clears the view
 * tag, unregisters from the LifecycleState, releases the attached session and disposes the owner.
 */
package unnamed;

import dev.fox.opencode.R;
import kotlin.jvm.functions.Function2;

public final class CompositionLifecycleObserver implements CompositionDisposable, StateChangeListener {
    public final ComposeHostView view;
    public final OwnedComposition owner;
    /**
     * The LifecycleState this observer is registered with. It is set to null on dispose so removal
     * happens once.
     */
    public LifecycleState composition;
    public boolean disposed;

    /**
     * Used as the content on ON_CREATE until it is replaced.
     */
    public Function2 content = ContentDefaults.EMPTY;

    public CompositionLifecycleObserver(ComposeHostView view, OwnedComposition lifecycleOwner) {
        this.view = view;
        this.owner = lifecycleOwner;
    }

    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleState current = this.composition;
            if (current != null) {
                current.removeObserver(this);
            }
            this.composition = null;
            AttachedSession session = this.view.session;
            if (session != null) {
                session.handle.release();
            }
            this.view.session = null;
        }
        // Outside the disposed guard, so owner.dispose() runs on every call, including repeated
        // ones.
        this.owner.dispose();
    }

    public void registerReadyCallback(Function2 callback) {
        // The callback is wrapped together with this observer before the view receives it.
        this.view.setOnReadyForComposition(new CallbackLambda(this, (Function2) callback, (byte) 25));
    }

    @Override
    public void onStateChanged(StateOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
            registerReadyCallback(this.content);
        }
    }
}
