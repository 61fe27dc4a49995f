package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Stands in for AndroidX's LifecycleRegistry: the state of an owner, and the observers told of each move. */
public final class ActivityLifecycle extends LifecycleState {
    public final StateOwner owner;
    public LifecycleLevel state = LifecycleLevel.INITIALIZED;
    private final LinkedHashMap<StateChangeListener, LifecycleLevel> observers = new LinkedHashMap<>();

    public ActivityLifecycle(StateOwner owner) {
        this.owner = owner;
    }

    public LifecycleLevel getCurrentState() {
        return state;
    }

    /** Adds an observer and brings it up to the current state, event by event. */
    @Override
    public void addObserver(StateChangeListener observer) {
        // A repeated add resets the observer and replays its events (at RESUMED it gets ON_CREATE,
        // ON_START and ON_RESUME again), whereas LifecycleRegistry ignores a duplicate add.
        observers.put(observer, state == LifecycleLevel.DESTROYED ? LifecycleLevel.DESTROYED : LifecycleLevel.INITIALIZED);
        sync();
    }

    @Override
    public void removeObserver(StateChangeListener observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        state = event.getTargetState();
        currentState = state;
        sync();
    }

    public void handleEvent(LifecycleEvent event) {
        handleLifecycleEvent(event);
    }

    private void sync() {
        // Downward moves also go oldest observer first, unlike LifecycleRegistry, which moves
        // observers down newest first.
        for (StateChangeListener observer : new ArrayList<>(observers.keySet())) {
            for (LifecycleLevel at = observers.get(observer); at != null && at != state; at = observers.get(observer)) {
                LifecycleEvent event = at.compareTo(state) < 0 ? up(at) : down(at);
                observers.put(observer, event.getTargetState());
                observer.onStateChanged(owner, event);
            }
        }
    }

    private static LifecycleEvent up(LifecycleLevel from) {
        return from == LifecycleLevel.INITIALIZED ? LifecycleEvent.ON_CREATE : from == LifecycleLevel.CREATED ? LifecycleEvent.ON_START : LifecycleEvent.ON_RESUME;
    }

    private static LifecycleEvent down(LifecycleLevel from) {
        return from == LifecycleLevel.RESUMED ? LifecycleEvent.ON_PAUSE : from == LifecycleLevel.STARTED ? LifecycleEvent.ON_STOP : LifecycleEvent.ON_DESTROY;
    }
}
