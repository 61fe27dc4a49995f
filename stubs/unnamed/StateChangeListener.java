package unnamed;

/** Stands in for AndroidX's LifecycleEventObserver. */
public interface StateChangeListener {
    void onStateChanged(StateOwner source, LifecycleEvent event);
}
