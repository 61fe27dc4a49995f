// Stands in for AndroidX's process lifecycle (ProcessLifecycleOwner, EmptyActivityLifecycleCallbacks), the saved-state
// registry and its restarter's provider, and Compose's saveable state registry as the first commit's
// ForegroundTracker, ActivityLifecycleTracker, SavedStateRestarterRegistry, DelegatingRegistry and StateReleaser
// name them. Nothing in the app builds these (its foreground tracking is GlobalHooks), so they only compile.
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/** EmptyActivityLifecycleCallbacks: every callback does nothing. */
abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/**
 * ProcessLifecycleOwner: the counts of started and resumed activities, whether a pause and a stop were sent, and
 * the delayed pause (the trackers post it 700 ms after the last pause).
 */
class AppLifecycleOwner : StateOwner {
    @JvmField var startedCount = 0
    @JvmField var resumedCount = 0
    @JvmField var pauseSent = true
    @JvmField var stopSent = true
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val registry = ActivityLifecycle(this)
    @JvmField val delayedPauseRunnable = Runnable {
        if (resumedCount == 0) {
            pauseSent = true
            registry.handleEvent(LifecycleEvent.ON_PAUSE)
        }
        if (startedCount == 0 && pauseSent) {
            registry.handleEvent(LifecycleEvent.ON_STOP)
            stopSent = true
        }
    }

    override fun getLifecycle(): ActivityLifecycle = registry
}

/** SavedStateRegistry.SavedStateProvider and the registry it is registered in. */
fun interface SavedStateProvider {
    fun saveState(): Bundle
}
class SavedStateRegistry {
    private val providers = LinkedHashMap<String, SavedStateProvider>()

    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
        require(providers.put(key, provider) == null) { "SavedStateProvider with the given key is already registered" }
    }
}

/** SaveableStateRegistry (obtain is registerProvider, contains canBeSaved, asMap performSave, lookup consumeRestored). */
interface RegistryApi {
    fun obtain(key: String, source: Function0<Any?>): RegistryValue
    fun contains(value: Any?): Boolean
    fun asMap(): Map<*, *>
    fun lookup(key: String): Any?
}
/** A provider's entry in that registry. */
interface RegistryValue
/** What a disposable registry runs when it is disposed. */
class RegistryHolder

/** The saving registry StateReleaser reads, the factory of its entry, and the entry it unregisters. */
class SavedStateStore
fun interface Mapper {
    fun apply(store: SavedStateStore): Any?
}
interface RegistryEntry {
    fun unregister()
}
