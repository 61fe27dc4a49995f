/*
 * Checks MainActivity's navigation stack: a fresh install starts on Setup only, a saved stack
 * survives save and restore, back pops but never empties the stack, and every route renders
 * something. Routes are pushed by adding to navStack directly, and the main looper is idled after
 * each push or back so the UI recomposes before the next step.
 */
package dev.fox.opencode;

import android.os.Bundle;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.AboutRoute;
import unnamed.AccountsRoute;
import unnamed.BridgeRoute;
import unnamed.ChatRoute;
import unnamed.CommandsRoute;
import unnamed.ControlRoute;
import unnamed.FilesRoute;
import unnamed.GitHubRoute;
import unnamed.McpRoute;
import unnamed.PermissionsRoute;
import unnamed.ProvidersRoute;
import unnamed.SettingsRoute;
import unnamed.StorageRoute;
import unnamed.HomeRoute;
import unnamed.PreviewRoute;
import unnamed.SetupRoute;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void freshInstallShowsSetup() throws InterruptedException {
        MainActivity activity = Start.launch();
        // On a fresh install navStack holds exactly one route, SetupRoute.
        assertEquals(Arrays.asList(SetupRoute.INSTANCE), activity.navStack);
        assertTrue(Start.screen(activity).dump().contains(activity.getString(R.string.setup_5)));
    }

    @Test
    public void savedStackIsRestored() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first activity's stack already starts with SetupRoute, so after addAll the saved
        // stack holds four routes.
        controller.get().navStack.addAll(Arrays.asList(HomeRoute.INSTANCE, new ChatRoute("c1"), new PreviewRoute(20100)));
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The restored stack must match in order, and ChatRoute and PreviewRoute compare by their
        // arguments.
        assertEquals(Arrays.asList(SetupRoute.INSTANCE, HomeRoute.INSTANCE, new ChatRoute("c1"), new PreviewRoute(20100)), restored.navStack);
    }

    @Test
    public void backPopsOneRouteButNeverTheLast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navStack.add(HomeRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // One back from two routes leaves only the first.
        activity.onBackPressed();
        assertEquals(Arrays.asList(SetupRoute.INSTANCE), activity.navStack);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the single remaining route leaves it in place rather than emptying the stack.
        activity.onBackPressed();
        assertEquals(Arrays.asList(SetupRoute.INSTANCE), activity.navStack);
    }

    @Test
    public void everyRouteComposes() throws InterruptedException {
        MainActivity activity = Start.launch();
        Object[] routes = {HomeRoute.INSTANCE, SettingsRoute.INSTANCE, ProvidersRoute.INSTANCE, AccountsRoute.INSTANCE, StorageRoute.INSTANCE,
                AboutRoute.INSTANCE, PermissionsRoute.INSTANCE, GitHubRoute.INSTANCE, McpRoute.INSTANCE, CommandsRoute.INSTANCE, BridgeRoute.INSTANCE,
                ControlRoute.INSTANCE, new ChatRoute("c1"), new FilesRoute(""), new PreviewRoute(20100)};
        for (Object route : routes) {
            activity.navStack.add(route);
            shadowOf(Looper.getMainLooper()).idle();
            String shown = Start.screen(activity).dump();
            // An empty dump means nothing was composed; the route's toString names which one
            // failed.
            assertTrue(route.toString(), !shown.isEmpty());
            // Popping after each route keeps the stack at its base, so every route is composed
            // directly above it.
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
