/*
 * Counts the started activities across the whole process to tell the foreground from the
 * background. watch resets the count and registers the singleton with an application. The start
 * and stop callbacks move the count and notify observers only when it goes from zero to one or
 * from one to zero. Observers are kept in a copy-on-write list, so adding one while others are
 * being notified does not disturb that loop.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide hooks on whether the app is in sight: its observers hear onStart when the first
 * activity starts and onStop when the last one stops. It watches the application the container was
 * built in (FoxApp.onCreate).
 */
public final class GlobalHooks implements Application.ActivityLifecycleCallbacks {
    public static final GlobalHooks instance = new GlobalHooks();
    public final List<LifecycleCallbacks> observers = new CopyOnWriteArrayList<>();
    /**
     * The number of activities between start and stop. It never goes below zero, because a stop
     * that arrives at zero is ignored.
     */
    private int started;

    private GlobalHooks() {
    }

    /** Follows this application's activities, none in sight yet (a new application, as under Robolectric, starts afresh). */
    public void watch(Application app) {
        observers.clear();
        started = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    public boolean isVisible() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value: with one activity already started, a second
        // start sees 1 and notifies no one.
        if (started++ == 0) {
            for (LifecycleCallbacks observer : observers) observer.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (LifecycleCallbacks observer : observers) observer.onStop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
