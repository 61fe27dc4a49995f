package unnamed;

import java.util.ArrayList;

/** Stands in for AndroidX's ActivityResultRegistry.LifecycleContainer: the observers a key added to a lifecycle. */
public final class RegistrationEntry {
    public final ActivityLifecycle lifecycle;
    public final ArrayList<StateChangeListener> observers = new ArrayList<>();

    public RegistrationEntry(ActivityLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
