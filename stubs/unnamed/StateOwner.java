package unnamed;

/** Stands in for AndroidX's LifecycleOwner. */
public interface StateOwner {
    ActivityLifecycle getLifecycle();
}
