/*
 * Declares scheduleResume, which takes a time and a CancellableContinuation. By default,
 * scheduleTimeout is passed to invokeOnTimeout on MainDispatcherHolder.dispatcher, and its
 * DisposableHandle is returned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface TimedScheduler {
    void scheduleResume(long timeMillis, CancellableContinuation continuation);

    default DisposableHandle scheduleTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return MainDispatcherHolder.dispatcher.invokeOnTimeout(timeMillis, block, context);
    }
}
