package unnamed;

/** Stands in for AndroidX's LifecycleOwner. */
public interface StateOwner extends CoroutineScopeHolder {
    ActivityLifecycle getLifecycle();

    default ActivityLifecycle lifecycle() {
        return getLifecycle();
    }
}
