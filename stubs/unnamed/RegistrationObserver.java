package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for the LifecycleEventObserver of AndroidX's ActivityResultRegistry.register: the
 * callback takes results while the owner is started; a result that came earlier is delivered then.
 */
public final class RegistrationObserver implements StateChangeListener {
    private final ResultRegistry registry;
    private final String key;
    private final Function1 callback;
    private final ResultParser contract;

    public RegistrationObserver(ResultRegistry registry, String key, Function1 callback, ResultParser contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(StateOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            registry.handlers.put(key, new Entry(callback, contract));
            if (registry.pending.containsKey(key)) {
                callback.invoke(registry.pending.remove(key));
            }
            PendingResult result = (PendingResult) BundleHelpers.lookup(key, registry.bundle);
            if (result != null) {
                registry.bundle.remove(key);
                callback.invoke(contract.parse(result.data, result.resultCode));
            }
        } else if (event == LifecycleEvent.ON_STOP) {
            registry.handlers.remove(key);
        } else if (event == LifecycleEvent.ON_DESTROY) {
            registry.unregister(key);
        }
    }
}
