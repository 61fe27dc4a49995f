package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/** Stands in for AndroidX's LifecycleCoroutineScopeImpl: a scope that is cancelled when its lifecycle is destroyed. */
public final class ModelRefHolder implements StateChangeListener, CoroutineScope {
    public final LifecycleState lifecycle;
    private final CoroutineContext context;

    public ModelRefHolder(LifecycleState lifecycle, CoroutineContext context) {
        this.lifecycle = lifecycle;
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onStateChanged(StateOwner source, LifecycleEvent event) {
        if (lifecycle.currentState.compareTo(LifecycleLevel.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Job job = (Job) context.get(Job.Key);
            if (job != null) {
                job.cancel(null);
            }
        }
    }
}
