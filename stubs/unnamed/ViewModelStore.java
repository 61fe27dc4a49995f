package unnamed;

import java.util.LinkedHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stands in for AndroidX's ViewModelStore: the view models of an owner by key, cleared when it
 * goes for good; a cleared view model's viewModelScope is cancelled.
 */
public final class ViewModelStore {
    static final java.util.WeakHashMap<Object, CoroutineScope> scopes = new java.util.WeakHashMap<>();
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    public void clear() {
        // This only cancels each scope; AndroidX's clear also runs each view model's onCleared.
        for (Object viewModel : map.values()) {
            CoroutineScope scope = scopes.remove(viewModel);
            if (scope != null) {
                CoroutineScopeKt.cancel(scope, null);
            }
        }
        map.clear();
    }

    /** viewModelScope: a scope on the main thread, cancelled when the view model is cleared. */
    public static synchronized CoroutineScope scopeOf(Object viewModel) {
        CoroutineScope scope = scopes.get(viewModel);
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate()));
            scopes.put(viewModel, scope);
        }
        return scope;
    }
}
