package unnamed;

/** Stands in for the ActivityResultLauncher that AndroidX's ActivityResultRegistry.register returns. */
public class ActivityLauncher {
    private final ResultRegistry registry;
    private final String key;
    private final ResultParser contract;

    /**
     * The constructor ignores its kind byte.
     */
    public ActivityLauncher(ResultRegistry registry, String key, ResultParser contract, byte kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public void launch(Object input) {
        registry.launch(key, contract, input);
    }

    public void unregister() {
        registry.unregister(key);
    }
}
