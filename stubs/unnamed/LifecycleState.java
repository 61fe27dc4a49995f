package unnamed;

/** Stands in for AndroidX's Lifecycle: its current state and its observers (ActivityLifecycle, the registry, extends it). */
public abstract class LifecycleState {
    public LifecycleLevel currentState = LifecycleLevel.INITIALIZED;

    public abstract void addObserver(StateChangeListener observer);

    public abstract void removeObserver(StateChangeListener observer);
}
