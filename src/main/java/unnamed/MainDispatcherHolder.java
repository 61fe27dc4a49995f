/*
 * Chooses the Delay held in dispatcher once, when the class loads. It is DefaultExecutor unless a
 * system property opts in to the loaded main dispatcher, and that dispatcher is used only when it
 * is present and usable.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class MainDispatcherHolder
{
    public static final Delay dispatcher;

    static {
        final int systemValue = SystemPropsKt.getAVAILABLE_PROCESSORS();
        String property = null;
        try {
            // A SecurityException leaves property null, which counts the same as an unset
            // property.
            property = System.getProperty("kotlinx.coroutines.main.delay");
        }
        catch (final SecurityException ignored) {}
        // Uses DefaultExecutor unless the property opts in to the loaded candidate
        Delay selected;
        // Boolean.parseBoolean is true only for "true" in any letter case, so "TRUE" opts in,
        // while "1" or "yes" keep DefaultExecutor.
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            selected = DefaultExecutor.INSTANCE;
        }
        else {
            final CoroutineDispatcher loaded = Dispatchers.getDefault();
            final MainCoroutineDispatcher candidate = MainDispatcherLoader.dispatcher;
            selected = (Delay) candidate;
            MainCoroutineDispatcher inner = null;
            if (candidate != null) {
                try {
                    // Called as a probe: a RuntimeException here clears selected so the fallback
                    // below applies.
                    inner = candidate.getImmediate();
                }
                catch (final RuntimeException ignored) {
                    selected = null;
                }
            }
            // Falls back to DefaultExecutor when the loaded candidate is null or unavailable.
            if (selected == null) {
                selected = DefaultExecutor.INSTANCE;
            }
        }
        dispatcher = selected;
    }
}
