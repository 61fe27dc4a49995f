package unnamed;

/** Stands in for AndroidX's Lifecycle.State. */
public enum LifecycleLevel {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(LifecycleLevel state) {
        return compareTo(state) >= 0;
    }
}
