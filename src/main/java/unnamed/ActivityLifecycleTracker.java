/*
 * Counts activity pauses and stops against counters shared in an AppLifecycleOwner, and registers
 * a ForegroundTracker on each new activity to count the matching resumes and starts. When the last
 * resumed activity pauses, it posts the owner's delayed pause runnable 700 ms later instead of
 * reporting at once. When the last started activity stops and a pause has already been reported,
 * it dispatches ON_STOP and sets stopSent.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    final AppLifecycleOwner owner;

    public ActivityLifecycleTracker(AppLifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Handler handler;
        Runnable runnable;
        AppLifecycleOwner lifecycleOwner = this.owner;
        int i = lifecycleOwner.resumedCount - 1;
        lifecycleOwner.resumedCount = i;
        if (i == 0) {
            handler = lifecycleOwner.handler;
            runnable = lifecycleOwner.delayedPauseRunnable;
            // If another activity resumes within these 700 ms, ForegroundTracker cancels this
            // runnable, so a quick switch between activities reports nothing.
            handler.postDelayed(runnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.registerActivityLifecycleCallbacks(new ForegroundTracker(this.owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLifecycleOwner lifecycleOwner = this.owner;
        int i = lifecycleOwner.startedCount - 1;
        lifecycleOwner.startedCount = i;
        // Requiring pauseSent means ON_STOP is dispatched only after the pause has been reported,
        // never before it.
        if (i == 0 && lifecycleOwner.pauseSent) {
            lifecycleOwner.registry.handleEvent(LifecycleEvent.ON_STOP);
            lifecycleOwner.stopSent = true;
        }
    }
}
