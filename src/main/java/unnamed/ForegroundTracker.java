/*
 * Registered on each activity, and increments the same AppLifecycleOwner counters that
 * ActivityLifecycleTracker decrements. When the first activity resumes, it dispatches ON_RESUME if
 * a pause was reported; otherwise it cancels the pending delayed pause. When the first activity
 * starts, it dispatches ON_START only if a stop was reported, and then clears stopSent.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

public final class ForegroundTracker extends ActivityLifecycleAdapter {
    final AppLifecycleOwner owner;

    public ForegroundTracker(AppLifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        Handler handler;
        Runnable runnable;
        AppLifecycleOwner lifecycleOwner = this.owner;
        int i = lifecycleOwner.resumedCount + 1;
        lifecycleOwner.resumedCount = i;
        if (i == 1) {
            if (lifecycleOwner.pauseSent) {
                lifecycleOwner.registry.handleEvent(LifecycleEvent.ON_RESUME);
                lifecycleOwner.pauseSent = false;
                // Returning here skips removeCallbacks on the path where the pause was already
                // reported.
                return;
            }
            handler = lifecycleOwner.handler;
            runnable = lifecycleOwner.delayedPauseRunnable;
            // Cancelling here means a pause followed by a resume within 700 ms sends no lifecycle
            // event at all.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        AppLifecycleOwner lifecycleOwner = this.owner;
        int i = lifecycleOwner.startedCount + 1;
        lifecycleOwner.startedCount = i;
        if (i == 1 && lifecycleOwner.stopSent) {
            lifecycleOwner.registry.handleEvent(LifecycleEvent.ON_START);
            lifecycleOwner.stopSent = false;
        }
    }
}
