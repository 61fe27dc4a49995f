package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands in for activity-compose's ManagedActivityResultLauncher (rememberLauncherForActivityResult):
 * registered with the activity's result registry while in the composition; results go to the
 * latest onResult.
 */
public final class LauncherRef extends ActivityLauncher implements RememberObserver {
    private final ResultRegistry registry;
    private final String key;
    private final ResultParser contract;
    Object onResult;

    LauncherRef(ResultRegistry registry, String key, ResultParser contract) {
        super(registry, key, contract, (byte) 1);
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void onRemembered() {
        registry.register(key, contract, result -> ((Function1) onResult).invoke(result));
    }

    @Override
    public void onForgotten() {
        registry.unregister(key);
    }
}
