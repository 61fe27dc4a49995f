package dev.fox.opencode;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.PowerManager;

import dev.fox.opencode.bootstrap.BootstrapService;
import dev.fox.opencode.core.BootstrapState;
import dev.fox.opencode.core.CommittedLayer;
import dev.fox.opencode.core.Health;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.AboutRoute;
import unnamed.AccountsRoute;
import unnamed.BootstrapStatus;
import unnamed.Bootstrapper;
import unnamed.ComposeView;
import unnamed.HomeRoute;
import unnamed.ModelRepository;
import unnamed.PermissionsRoute;
import unnamed.StorageRoute;
import unnamed.UiState;

/** The jobs of the setup, storage, accounts and about screens, driven from the screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {
    /** S1: a fresh install shows the plan: what it downloads and takes, and the metered warning with both choices. */
    @Test
    public void setupShowsThePlan() throws InterruptedException {
        MainActivity activity = Start.launch();
        String shown = Start.screen(activity).dump();
        assertTrue(shown, shown.contains(activity.getString(R.string.setup_8, "1000 B", "3.9 KB")));
        assertTrue(shown, shown.contains(activity.getString(R.string.setup_12, "1000 B")));
        assertTrue(shown, shown.contains(activity.getString(R.string.setup_btn_wait_wifi)) && shown.contains(activity.getString(R.string.setup_btn_download_now)));
    }

    /** S2: "Download now" allows mobile data and starts the setup service, whose run records the consent and downloads; stopping it pauses. */
    @Test
    public void downloadNowStartsTheSetup() throws InterruptedException {
        MainActivity activity = online(Start.launch());
        ComposeView screen = Start.screen(activity);
        screen.click(activity.getString(R.string.setup_btn_download_now));
        assertTrue(prefs(activity).getBoolean("allowMetered", false));
        ServiceController<BootstrapService> service = runSetupService(activity);
        try {
            waitFor(activity, () -> phase(activity) == BootstrapStatus.RUNNING && ((UiState) state(activity)).step != null);
            BootstrapState saved = activity.getContainer().bootstrapper.loadState();
            assertEquals(Collections.singletonList("L1"), saved.getConsent().getLayers());
            assertTrue(screen.dump().contains("Base system"));
        } finally {
            service.destroy();
        }
        waitFor(activity, () -> phase(activity) == BootstrapStatus.PAUSED);
        assertTrue(screen.dump().contains(activity.getString(R.string.boot_18)));
    }

    /**
     * S2 "Wait for Wi-Fi" and S3: on a metered network the setup waits; "Use mobile data" resumes it. The download
     * (the test manifest's address has no server) then fails, and the failure is shown with Retry, which starts it again.
     */
    @Test
    public void waitForWifiThenUseMobileDataAndRetryAfterFailure() throws InterruptedException {
        MainActivity activity = online(Start.launch());
        ComposeView screen = Start.screen(activity);
        screen.click(activity.getString(R.string.setup_btn_wait_wifi));
        ServiceController<BootstrapService> service = runSetupService(activity);
        try {
            waitFor(activity, () -> phase(activity) == BootstrapStatus.WAITING_NETWORK);
            screen.click(activity.getString(R.string.setup_btn_mobile_data));
            assertTrue(prefs(activity).getBoolean("allowMetered", false));
            waitFor(activity, () -> phase(activity) == BootstrapStatus.ERROR);
            String shown = screen.dump();
            assertTrue(shown, shown.contains(activity.getString(R.string.boot_19, "")) && shown.contains("127.0.0.1:9"));
            screen.click(activity.getString(R.string.chat_30));
            Intent again = shadowOf(activity.getApplication()).getNextStartedService();
            assertEquals(BootstrapService.class.getName(), again.getComponent().getClassName());
        } finally {
            service.destroy();
        }
    }

    /**
     * S8: when the setup turns READY (here: bootstrap.json as the worker writes it after a committed, healthy install,
     * then the start check), the open setup screen goes on to Home, and to Permissions first while one is missing.
     */
    @Test
    public void readyInstallContinuesToHome() throws InterruptedException {
        MainActivity activity = Start.launch();
        Bootstrapper bootstrapper = activity.getContainer().bootstrapper;
        long now = System.currentTimeMillis();
        bootstrapper.writeState(new BootstrapState(1, null,
                Collections.singletonMap("L1", new CommittedLayer("1", now, 4000L, Collections.singletonList("00"), null)),
                null, null, new Health(now, Collections.emptyList()), null));
        bootstrapper.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BootstrapStatus.READY, phase(activity));
        assertEquals(Arrays.asList(HomeRoute.INSTANCE, PermissionsRoute.INSTANCE), activity.navStack);
        assertTrue(Start.screen(activity).dump().contains(activity.getString(R.string.set_permissions)));

        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        activity = Start.launch();
        assertEquals(Collections.singletonList(HomeRoute.INSTANCE), activity.navStack);
    }

    /** SG1: the storage overview shows the used, free and total space of the volume (the app's own size needs
     * StorageManager.getUuidForPath, which Robolectric can't answer: the app shows it as unknown). */
    @Test
    public void storageShowsTheOverview() throws InterruptedException {
        MainActivity activity = Start.launch();
        ModelRepository container = activity.getContainer();
        // 16 GiB of 4 KiB blocks, half of them free.
        ShadowStatFs.registerStats(container.app.getPaths().root, 1 << 22, 1 << 21, 1 << 21);
        activity.navStack.add(StorageRoute.INSTANCE);
        ComposeView screen = Start.screen(activity);
        waitFor(activity, () -> screen.dump().contains(activity.getString(R.string.store_8)));
        String shown = screen.dump();
        assertTrue(shown, shown.contains(activity.getString(R.string.store_2) + "\n8.0 GB\n" + activity.getString(R.string.store_3) + "\n8.0 GB\n"
                + activity.getString(R.string.store_5) + "\n16.0 GB"));
    }

    /** A3: a connected subscription can be disconnected: its sign-in is removed and the screen offers to connect it again. */
    @Test
    public void accountDisconnects() throws Exception {
        MainActivity activity = Start.launch();
        File auth = activity.getContainer().app.getPaths().authFile;
        auth.getParentFile().mkdirs();
        Files.write(auth.toPath(), "{\"anthropic\":{\"type\":\"oauth\",\"expires\":1},\"openai\":{\"type\":\"oauth\"}}".getBytes(StandardCharsets.UTF_8));
        activity.navStack.add(AccountsRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        assertTrue(screen.dump().contains("anthropic\n[Button]\n  " + activity.getString(R.string.acc_disconnect)));
        screen.click(activity.getString(R.string.acc_disconnect));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singleton("openai"), activity.getContainer().serverManager.connectedProviders());
        assertTrue(screen.dump(), screen.dump().contains("anthropic\n[Button]\n  " + activity.getString(R.string.acc_connect)));
    }

    /** About: what the app is; back returns. */
    @Test
    public void aboutShowsWhatTheAppIs() throws InterruptedException {
        MainActivity activity = Start.launch();
        activity.navStack.add(AboutRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Start.screen(activity).dump();
        assertTrue(shown, shown.contains(activity.getString(R.string.about_6)) && shown.contains(activity.getString(R.string.about_7)));
        activity.onBackPressed();
        assertFalse(activity.navStack.contains(AboutRoute.INSTANCE));
    }

    /** Robolectric's active network has no internet capability by default: gives it one (it stays metered),
     * and the data volume 8 GiB free. */
    private static MainActivity online(MainActivity activity) {
        ShadowStatFs.registerStats(activity.getContainer().app.getPaths().root, 1 << 22, 1 << 21, 1 << 21);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
        return activity;
    }

    /** Runs the service the screen's button started (Robolectric only records the start). */
    private static ServiceController<BootstrapService> runSetupService(MainActivity activity) {
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(BootstrapService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(BootstrapService.class, started).create().startCommand(0, 1);
    }

    private static android.content.SharedPreferences prefs(MainActivity activity) {
        return activity.getContainer().prefs.prefs;
    }

    private static Object state(MainActivity activity) {
        return activity.getContainer().bootstrapper.state.getValue();
    }

    private static BootstrapStatus phase(MainActivity activity) {
        return ((UiState) state(activity)).phase;
    }

    /** Polls a background job's effect for up to a minute, idling the main looper. */
    private static void waitFor(MainActivity activity, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(state(activity)), done.getAsBoolean());
    }
}
