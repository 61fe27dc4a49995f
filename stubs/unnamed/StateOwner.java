package unnamed;

/** Stands in for AndroidX's LifecycleOwner. */
public interface StateOwner {
    ActivityLifecycle getLifecycle();

    default ActivityLifecycle lifecycle() {
        return getLifecycle();
    }
}
