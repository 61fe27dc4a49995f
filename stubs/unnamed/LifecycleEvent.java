package unnamed;

/** Stands in for AndroidX's Lifecycle.Event. */
public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY;

    /** The state the lifecycle is in after this event. */
    public LifecycleLevel getTargetState() {
        switch (this) {
            case ON_CREATE:
            case ON_STOP:
                return LifecycleLevel.CREATED;
            case ON_START:
            case ON_PAUSE:
                return LifecycleLevel.STARTED;
            case ON_RESUME:
                return LifecycleLevel.RESUMED;
            default:
                // ON_ANY gives DESTROYED here, unlike AndroidX, which throws for it.
                return LifecycleLevel.DESTROYED;
        }
    }
}
