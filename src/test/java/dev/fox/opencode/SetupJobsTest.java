/*
 * Robolectric tests that drive the setup, permissions, storage, accounts, about and Home screens
 * through their rendered text, clicking labels on a ComposeView and reading its dump. They check
 * the Bootstrapper's state, preferences, files on disk and the intents Robolectric records.
 * Robolectric only records a started service, so runSetupService builds and starts the setup
 * service itself, and each test must destroy it in a finally block. Work that runs in the
 * background is polled with waitFor. Direct state writes are followed by idling the main looper so
 * the screen sees them. The helpers installed and signedIn write bootstrap.json and auth.json as
 * the app would find them, and serveTheLayers restores the download files after each test.
 */
package dev.fox.opencode;

import android.content.Intent;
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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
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
        // A plain launch with no saved state lands on the setup screen's consent phase, so the
        // dump holds the plan and the metered-network warning.
        MainActivity activity = Start.launch();
        String shown = Start.screen(activity).dump();
        // The expected text is built by plan from the bundled manifest, so the test follows the
        // manifest's sizes rather than fixed numbers.
        assertTrue(shown, shown.contains(plan(activity, true)));
        // The metered warning embeds only the download size, which is plan with line set to false.
        assertTrue(shown, shown.contains(activity.getString(R.string.setup_12, plan(activity, false))));
        assertTrue(shown, shown.contains(activity.getString(R.string.setup_btn_wait_wifi)) && shown.contains(activity.getString(R.string.setup_btn_download_now)));
    }

    /**
     * S2 to S8 (B1): "Download now" allows mobile data and starts the setup service. Its run records the consent,
     * downloads each layer from the download stand-in (SHA-256 checked), unpacks the base rootfs and puts the agent
     * server in place, commits both, passes the health check through the proot stand-in and goes on to Home.
     */
    @Test
    public void downloadNowInstallsAndEndsOnHome() throws InterruptedException {
        // The click below records its consent in preferences, while the actual install only
        // happens once runSetupService runs the service that the click started.
        MainActivity activity = Start.online(Start.launch());
        grantAll(activity);
        Start.screen(activity).click(activity.getString(R.string.setup_btn_download_now));
        // The allowMetered flag must already be true right after the click, before the service has
        // run at all.
        assertTrue(prefs(activity).getBoolean("allowMetered", false));
        // This consumes the recorded service start, so a later getNextStartedService returns only
        // a newer start.
        ServiceController<BootstrapService> service = runSetupService(activity);
        try {
            waitFor(activity, () -> phase(activity) == BootstrapStatus.READY);
        } finally {
            service.destroy();
        }
        BootstrapState saved = activity.getContainer().bootstrapper.loadState();
        // The consent keeps the layers in manifest order as a list, while the committed layers
        // below are a map, so they are compared as a set.
        assertEquals(Arrays.asList("L1", "L2"), saved.getConsent().getLayers());
        assertEquals(new java.util.HashSet<>(Arrays.asList("L1", "L2")), saved.getLayers().keySet());
        assertTrue(saved.getHealth().getFailed().isEmpty());
        // The agent server counts as in place only if its file under the unpacked rootfs is
        // executable, not merely present.
        assertTrue(new File(activity.getContainer().app.getPaths().rootfsDir, "opt/opencode/1.18.34/opencode").canExecute());
        waitFor(activity, () -> activity.navStack.equals(Collections.singletonList(HomeRoute.INSTANCE)));
    }

    /**
     * S2 "Wait for Wi-Fi", S3 and S7: on a metered network the setup waits (Network settings opens the system's);
     * "Use mobile data" resumes it. The download host here serves other bytes for the base layer, so its SHA-256
     * doesn't match on any of the five tries; the failure is shown with Retry, which starts the setup again.
     */
    @Test
    public void waitForWifiThenUseMobileDataAndRetryAfterFailure() throws Exception {
        // The setup never gets the "Download now" consent here, so it must stop in the
        // network-waiting phase on a metered connection.
        MainActivity activity = Start.online(Start.launch());
        File other = tmp.newFolder();
        // As many bytes as the manifest names, so that the download completes and its SHA-256 is checked.
        Files.write(new File(other, "base.tar.xz").toPath(), new byte[(int) activity.getContainer().bootstrapper.getManifest().layer("L1").downloadBytes()]);
        // From here on, downloads are served from the temporary folder, and the @After method
        // restores the usual files.
        Start.serveDownloads(other);
        ComposeView screen = Start.screen(activity);
        // "Wait for Wi-Fi" leaves allowMetered unset, which is what makes the running service
        // wait.
        screen.click(activity.getString(R.string.setup_btn_wait_wifi));
        ServiceController<BootstrapService> service = runSetupService(activity);
        try {
            waitFor(activity, () -> phase(activity) == BootstrapStatus.WAITING_NETWORK);
            screen.click(activity.getString(R.string.setup_btn_network));
            // Robolectric records the started activity without opening it, so the test only reads
            // the intent's action.
            assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity.getApplication()).getNextStartedActivity().getAction());
            screen.click(activity.getString(R.string.setup_btn_mobile_data));
            // Choosing mobile data writes the same flag as "Download now", and the waiting service
            // then resumes the download.
            assertTrue(prefs(activity).getBoolean("allowMetered", false));
            // All five tries must fail their SHA-256 check before the phase turns ERROR, so this
            // wait covers every retry.
            waitFor(activity, () -> phase(activity) == BootstrapStatus.ERROR);
            String shown = screen.dump();
            // The error line is boot_19 with an empty argument, followed by the checksum failure's
            // own text.
            assertTrue(shown, shown.contains(activity.getString(R.string.boot_19, "")) && shown.contains("sha256 mismatch for"));
            // The chat_30 text is the Retry button. It only records a new service start, which the
            // next lines read back.
            screen.click(activity.getString(R.string.chat_30));
            Intent again = shadowOf(activity.getApplication()).getNextStartedService();
            assertEquals(BootstrapService.class.getName(), again.getComponent().getClassName());
        } finally {
            service.destroy();
        }
    }

    /**
     * S4: with the volume full the setup stops before downloading and says how much it needs, with "Free up space" and
     * Retry (which starts it again). Free up space asks the system to free what is missing on the app's volume.
     */
    @Test
    public void fullVolumeAsksForSpace() throws InterruptedException {
        MainActivity activity = Start.online(Start.launch());
        // Registers 4,194,304 blocks with zero free and zero available for the app's root path, so
        // any space check sees 0 B left.
        ShadowStatFs.registerStats(activity.getContainer().app.getPaths().root, 1 << 22, 0, 0);
        ComposeView screen = Start.screen(activity);
        screen.click(activity.getString(R.string.setup_btn_download_now));
        ServiceController<BootstrapService> service = runSetupService(activity);
        try {
            waitFor(activity, () -> phase(activity) == BootstrapStatus.NEED_SPACE);
            String shown = screen.dump();
            // The message names the layer, the space it needs and the space available; the "0 B"
            // follows from the registered stats.
            assertTrue(shown, shown.contains(activity.getString(R.string.boot_21, "Base system", "2.0 GB", "0 B")));
            assertTrue(shown, shown.contains(activity.getString(R.string.setup_btn_free_space)));
            screen.click(activity.getString(R.string.setup_btn_free_space));
            Intent free = shadowOf(activity.getApplication()).getNextStartedActivity();
            // Free up space opens the system's manage-storage screen for the default volume, the
            // one that holds the app's files.
            assertEquals(android.os.storage.StorageManager.ACTION_MANAGE_STORAGE, free.getAction());
            assertEquals(android.os.storage.StorageManager.UUID_DEFAULT, free.getSerializableExtra(android.os.storage.StorageManager.EXTRA_UUID));
            // Retry here records a fresh start of the setup service, as on the checksum failure.
            screen.click(activity.getString(R.string.chat_30));
            assertEquals(BootstrapService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        } finally {
            service.destroy();
        }
    }

    /**
     * S6: installed layers whose health check fails (no base files, H1) show "Setup failed" with Reset; Reset drops the
     * saved state and the setup offers the whole plan again.
     */
    @Test
    public void brokenInstallIsReset() throws InterruptedException {
        MainActivity activity = Start.online(Start.launch());
        Bootstrapper bootstrapper = activity.getContainer().bootstrapper;
        // The stored health check failed on H1, so the install already on disk reads as corrupt
        // when the state is loaded.
        bootstrapper.writeState(installed(activity, Collections.singletonList("H1")));
        bootstrapper.refresh();
        // refresh publishes the new state through the main looper, and idling it lets the screen
        // pick it up before the dump.
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        // Asking for the setup again makes the service run its health check on the broken install,
        // which ends in the E_CORRUPT error.
        screen.click(activity.getString(R.string.setup_btn_download_now));
        ServiceController<BootstrapService> service = runSetupService(activity);
        try {
            waitFor(activity, () -> phase(activity) == BootstrapStatus.ERROR);
            // The failure message is the whole state as a string, so a wrong phase or code shows
            // what the state actually held.
            assertEquals(String.valueOf(state(activity)), "E_CORRUPT", ((UiState) state(activity)).errorCode);
            assertTrue(screen.dump().contains(activity.getString(R.string.boot_19, "H1")));
            screen.click(activity.getString(R.string.setup_btn_reset));
            // Reset must clear the committed layers and return to CONSENT, the same phase a fresh
            // install starts in.
            waitFor(activity, () -> phase(activity) == BootstrapStatus.CONSENT);
            assertTrue(bootstrapper.loadState().getLayers().isEmpty());
            assertTrue(screen.dump().contains(plan(activity, true)));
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
        // Permissions are not granted before the state is written, so READY must push Permissions
        // on top of Home.
        MainActivity activity = Start.launch();
        Bootstrapper bootstrapper = activity.getContainer().bootstrapper;
        bootstrapper.writeState(installed(activity, Collections.emptyList()));
        bootstrapper.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BootstrapStatus.READY, phase(activity));
        // Home sits below Permissions, so leaving Permissions returns to Home.
        assertEquals(Arrays.asList(HomeRoute.INSTANCE, PermissionsRoute.INSTANCE), activity.navStack);
        assertTrue(Start.screen(activity).dump().contains(activity.getString(R.string.set_permissions)));

        // Once everything is granted, a new launch reads the same saved state and routes to Home
        // alone.
        grantAll(activity);
        activity = Start.launch();
        assertEquals(Collections.singletonList(HomeRoute.INSTANCE), activity.navStack);
    }

    /**
     * Permissions: a ready install with none of the three permissions goes on to Permissions, which shows a row for
     * each with the button that asks Android for it (the permission request, the battery exemption's and the install
     * setting's screens); granted, and back on the screen, each row shows it allowed.
     */
    @Test
    public void permissionsAskAndroidForEach() throws InterruptedException {
        // As in readyInstallContinuesToHome, a ready state with nothing granted yields Home then
        // Permissions.
        MainActivity activity = Start.launch();
        Bootstrapper bootstrapper = activity.getContainer().bootstrapper;
        bootstrapper.writeState(installed(activity, Collections.emptyList()));
        bootstrapper.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(HomeRoute.INSTANCE, PermissionsRoute.INSTANCE), activity.navStack);
        ComposeView screen = Start.screen(activity);
        // In the dump a button shows as "[Button]" on its own line, followed by its indented
        // label, so each missing permission reads as this block.
        String missing = activity.getString(R.string.perm_missing) + "\n[Button]\n  " + activity.getString(R.string.perm_allow);
        // The three rows must appear in the order notifications, battery, install, each with its
        // own Allow button.
        assertTrue(screen.dump(), screen.dump().contains(activity.getString(R.string.perm_notifications) + "\n" + missing + "\n"
                + activity.getString(R.string.perm_battery) + "\n" + missing + "\n" + activity.getString(R.string.perm_install) + "\n" + missing));
        // The start's own notification request, answered (denied) before the screen asks again, as Android takes one at a time.
        Intent first = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", first.getAction());
        // Answering the start's own request with RESULT_CANCELED clears it, so the screen's first
        // click can raise a request of its own.
        shadowOf(activity).receiveResult(first, android.app.Activity.RESULT_CANCELED, null);
        // Draining the recorded activity starts means the loop below reads only the start that its
        // own click caused.
        while (shadowOf(activity.getApplication()).getNextStartedActivity() != null) {
            // Nothing else was asked for.
        }
        // Each entry is the intent's action, plus its data URI when there is one, for comparison
        // in click order.
        String[] asked = new String[3];
        for (int i = 0; i < 3; i++) {
            // Every click hits the first Allow label in the dump; since granted rows lose their
            // button, the i-th click reaches the i-th permission.
            screen.click(activity.getString(R.string.perm_allow));
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
            // The message holds the loop index and the dump, so a click that started nothing shows
            // which row it was on.
            assertTrue(i + "\n" + screen.dump(), started != null);
            asked[i] = started.getAction() + (started.getData() == null ? "" : " " + started.getData());
            // Each button stays until Android grants it; the next one is asked for after this one is granted.
            if (i == 0) shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
            if (i == 1) shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
            if (i == 2) shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
            // Pausing and resuming the activity, as returning from a system screen would, lets the
            // rows pick up the grant before the next click.
            new android.app.Instrumentation().callActivityOnPause(activity);
            new android.app.Instrumentation().callActivityOnResume(activity);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The battery and install screens carry a "package:" URI naming this app, while the
        // permission request has none.
        String pkg = " package:" + activity.getPackageName();
        assertEquals(Arrays.asList("android.content.pm.action.REQUEST_PERMISSIONS", android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS + pkg,
                android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES + pkg), Arrays.asList(asked));
        String shown = screen.dump();
        // No button may remain once all three permissions are granted.
        assertFalse(shown, shown.contains("[Button]"));
        // Splitting with limit -1 keeps trailing empty pieces, so the count of the granted label
        // is pieces minus one; three occurrences give four pieces.
        assertEquals(3, shown.split(activity.getString(R.string.perm_granted), -1).length - 1);
    }

    /**
     * SG1: the storage overview shows the app's own size and the used, free and total space of the volume, and the
     * breakdown a row for each committed layer and each chat.
     */
    @Test
    public void storageShowsOverviewAndBreakdown() throws InterruptedException {
        MainActivity activity = Start.launch();
        ModelRepository container = activity.getContainer();
        // 16 GiB of 4 KiB blocks, half of them free.
        ShadowStatFs.registerStats(container.app.getPaths().root, 1 << 22, 1 << 21, 1 << 21);
        // installed records 4000 bytes for each required layer. 4000 / 1024 is about 3.906, which
        // the breakdown shows as "3.9 KB".
        container.bootstrapper.writeState(installed(activity, Collections.emptyList()));
        // One new chat gives the breakdown exactly one chat row, labelled with store_7.
        container.chatManager.createChat();
        // Pushing the route directly opens Storage without navigating through Home.
        activity.navStack.add(StorageRoute.INSTANCE);
        ComposeView screen = Start.screen(activity);
        // The sizes are measured by background work, so the dump is polled until the store_8 text
        // appears before it is read.
        waitFor(activity, () -> screen.dump().contains(activity.getString(R.string.store_8)));
        String shown = screen.dump();
        // Half of the 2^22 blocks are free: 2^21 blocks of 4 KiB make 8 GiB used and 8 GiB free
        // out of 16 GiB, shown as "8.0 GB", "8.0 GB" and "16.0 GB".
        assertTrue(shown, shown.contains(activity.getString(R.string.store_2) + "\n8.0 GB\n" + activity.getString(R.string.store_3) + "\n8.0 GB\n"
                + activity.getString(R.string.store_5) + "\n16.0 GB"));
        assertTrue(shown, shown.contains(activity.getString(R.string.store_6, "L1", "1") + "\n3.9 KB") && shown.contains(activity.getString(R.string.store_7)));
    }

    /**
     * SG2: a chat of the breakdown is deleted from Storage, asked first as on Home: Cancel keeps it; Delete removes its
     * folder and its entry (through FileDeleter and ChatManager), and the sizes are measured again. The app's own size
     * (StorageStatsManager, as the phone's storage service measures the app's data) is shown and shrinks with it.
     */
    @Test
    public void storageDeletesAChat() throws Exception {
        MainActivity activity = Start.launch();
        // A full install, with its files, precedes the chat, unlike the state-only installs of the
        // other storage test.
        Start.install(activity);
        ModelRepository container = activity.getContainer();
        dev.fox.opencode.chat.ChatMeta chat = container.chatManager.createChat();
        File work = new File(container.app.getPaths().chat(chat.getId()).workspace, "big.bin");
        // 3 << 20 is 3,145,728 bytes, which the chat's row shows as "3.0 MB".
        Files.write(work.toPath(), new byte[3 << 20]);
        long appBefore = container.chatManager.dataUsageBytes();
        // The app's usage includes the new file, so it must exceed those 3 MiB.
        assertTrue(String.valueOf(appBefore), appBefore > 3 << 20);
        activity.navStack.add(StorageRoute.INSTANCE);
        ComposeView screen = Start.screen(activity);
        // The row names the chat by the first eight characters of its id after the store_7 label.
        String chatRow = activity.getString(R.string.store_7) + chat.getId().substring(0, 8);
        waitFor(activity, () -> screen.dump().contains(chatRow + "\n3.0 MB"));
        // The displayed app size is kept as text, so the end of the test can wait for a change on
        // screen rather than for a number.
        String shownBefore = appSize(activity, screen);
        assertTrue(screen.dump(), shownBefore.endsWith(" MB"));

        // The chat_39 label opens the confirmation, and chat_40 cancels it. Afterwards both the
        // file and the store's entry must still exist.
        screen.click(activity.getString(R.string.chat_39));
        shadowOf(Looper.getMainLooper()).idle();
        screen.click(activity.getString(R.string.chat_40));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(work.exists() && container.chatStore.findChat(chat.getId()) != null);

        // The confirmation's own button also reads chat_39, so the second click on that label is
        // the one that deletes.
        screen.click(activity.getString(R.string.chat_39));
        shadowOf(Looper.getMainLooper()).idle();
        screen.click(activity.getString(R.string.chat_39));
        // The wait covers both the store's chat list and the breakdown row, since they update
        // separately.
        waitFor(activity, () -> container.chatStore.chatsState.getValue().isEmpty() && !screen.dump().contains(chatRow));
        assertFalse(container.app.getPaths().chat(chat.getId()).dir.exists());
        long appAfter = container.chatManager.dataUsageBytes();
        // After deletion, usage must drop by the 3 MiB file, less a 64 KiB slack (65,536 bytes)
        // for other bookkeeping files.
        assertTrue(appBefore + " " + appAfter, appAfter < appBefore - (3 << 20) + (64 << 10));
        // The shown size is re-measured by background work, so the test polls until it differs
        // from the text read before deletion.
        waitFor(activity, () -> !appSize(activity, screen).isEmpty() && !appSize(activity, screen).equals(shownBefore));
    }

    /** The storage overview's line of the app's own size. */
    private static String appSize(MainActivity activity, ComposeView screen) {
        // The value sits on the line after the store_1 label. Splitting from the label gives the
        // label at index 0 and the size at index 1.
        String shown = screen.dump();
        int at = shown.indexOf(activity.getString(R.string.store_1) + "\n");
        // Returns an empty string while the label is not yet on screen, which the polling callers
        // treat as "not yet".
        return at < 0 ? "" : shown.substring(at).split("\n")[1].trim();
    }

    /**
     * JUnit creates a fresh folder before each test and deletes it after. Only the
     * checksum-failure test uses it, for its replacement download file.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The download stand-in serves its own files again after a test that swapped them. */
    @After
    public void serveTheLayers() throws InterruptedException {
        // Runs after every test, so a swapped download folder cannot leak into the next test,
        // whatever order they run in.
        Start.serveDownloads();
    }

    /** A3: a connected subscription can be disconnected: its sign-in is removed and the screen offers to connect it again. */
    @Test
    public void accountDisconnects() throws Exception {
        MainActivity activity = Start.launch();
        // Anthropic's token carries an expires of 1, yet the test expects a Disconnect button for
        // it, so an entry in the file counts as connected.
        signedIn(activity, "{\"anthropic\":{\"type\":\"oauth\",\"expires\":1},\"openai\":{\"type\":\"oauth\"}}");
        activity.navStack.add(AccountsRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        // Anthropic's row comes before OpenAI's, so the click below on the first Disconnect label
        // acts on Anthropic.
        assertTrue(screen.dump().contains("anthropic\n[Button]\n  " + activity.getString(R.string.acc_disconnect)));
        screen.click(activity.getString(R.string.acc_disconnect));
        shadowOf(Looper.getMainLooper()).idle();
        // Only OpenAI may remain, so disconnecting removed exactly the one entry from the sign-in
        // file.
        assertEquals(Collections.singleton("openai"), activity.getContainer().serverManager.connectedProviders());
        assertTrue(screen.dump(), screen.dump().contains("anthropic\n[Button]\n  " + activity.getString(R.string.acc_connect)));
    }

    /** A2: connecting a Google account warns first; Cancel closes the warning without signing in. */
    @Test
    public void googleSignInWarnsFirst() throws Exception {
        MainActivity activity = Start.launch();
        // The providers listed before Google are connected, so the first Connect button is Google's.
        signedIn(activity, "{\"anthropic\":{\"type\":\"oauth\"},\"openai\":{\"type\":\"oauth\"}}");
        activity.navStack.add(AccountsRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        assertTrue(screen.dump().contains("google\n[Button]\n  " + activity.getString(R.string.acc_connect)));
        // The first Connect label is Google's because the providers listed before it are signed
        // in.
        screen.click(activity.getString(R.string.acc_connect));
        shadowOf(Looper.getMainLooper()).idle();
        String shown = screen.dump();
        assertTrue(shown, shown.contains(activity.getString(R.string.acc_google_warn_title)) && shown.contains(activity.getString(R.string.acc_google_warn)));
        screen.click(activity.getString(R.string.acc_cancel));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must close the warning without adding Google to the connected providers.
        assertFalse(screen.dump().contains(activity.getString(R.string.acc_google_warn)));
        assertFalse(activity.getContainer().serverManager.connectedProviders().contains("google"));
    }

    /** About: what the app is; back returns. */
    @Test
    public void aboutShowsWhatTheAppIs() throws InterruptedException {
        MainActivity activity = Start.launch();
        activity.navStack.add(AboutRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Start.screen(activity).dump();
        assertTrue(shown, shown.contains(activity.getString(R.string.about_6)) && shown.contains(activity.getString(R.string.about_7)));
        // Back pops the About route off the navigation stack instead of finishing the activity.
        activity.onBackPressed();
        assertFalse(activity.navStack.contains(AboutRoute.INSTANCE));
    }

    /**
     * Home's time row: on a fresh install nothing is signed in and it shows no times; once the login server has written
     * a sign-in (auth.json), it shows when that was written and when its earliest token expires.
     */
    @Test
    public void homeTimeRowShowsTheSignIn() throws Exception {
        MainActivity activity = Start.launch();
        Start.install(activity);
        grantAll(activity);
        // Install and grants came after launch, so the start route is worked out again to land on
        // Home without Permissions.
        activity.updateStartRoute();
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        String none = activity.getString(R.string.home_no_time);
        // With no sign-in file, both the written and the expiry rows show the home_no_time text.
        assertTrue(screen.dump(), screen.dump().contains(activity.getString(R.string.home_10, none) + "\n  " + activity.getString(R.string.home_11, none)));

        // OpenAI's token expires in an hour and Anthropic's a minute later, so the earliest expiry
        // is exactly this value.
        long expires = System.currentTimeMillis() + 3600_000L;
        signedIn(activity, "{\"anthropic\":{\"type\":\"oauth\",\"access\":\"a\",\"refresh\":\"r\",\"expires\":" + (expires + 60_000L)
                + "},\"openai\":{\"type\":\"oauth\",\"access\":\"a\",\"refresh\":\"r\",\"expires\":" + expires + "}}");
        // The written time shown is the file's modification time, read back after writing so that
        // both sides match.
        long written = activity.getContainer().app.getPaths().authFile.lastModified();
        // Opening Accounts and going back returns to Home, which the test then expects to show the
        // new sign-in file's times.
        activity.navStack.add(AccountsRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = Start.screen(activity).dump();
        // Both times go through the same formatTime as the screen, so the check does not depend on
        // locale or time zone.
        assertTrue(shown, shown.contains(activity.getString(R.string.home_10, unnamed.IconButtons.formatTime(written)) + "\n  "
                + activity.getString(R.string.home_11, unnamed.IconButtons.formatTime(expires))));
    }

    /** The login server's sign-in file (auth.json) with these providers' tokens. */
    private static void signedIn(MainActivity activity, String json) throws java.io.IOException {
        File auth = activity.getContainer().app.getPaths().authFile;
        // Creates the parent folder, which a fresh install may lack, so the write below can
        // succeed. Any existing file is overwritten.
        auth.getParentFile().mkdirs();
        Files.write(auth.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** bootstrap.json as the setup writes it after committing the bundled manifest's required layers (each 4000 bytes) and a health check with these failures. */
    private static BootstrapState installed(MainActivity activity, java.util.List<String> failed) {
        // One timestamp serves as both the commit time of every layer and the health check's time.
        long now = System.currentTimeMillis();
        java.util.Map<String, CommittedLayer> layers = new java.util.LinkedHashMap<>();
        for (dev.fox.opencode.core.Layer layer : activity.getContainer().bootstrapper.getManifest().getLayers()) {
            java.util.List<String> artifacts = new java.util.ArrayList<>();
            // A committed layer lists the SHA-256 of each artifact in the manifest's order.
            layer.getArtifacts().forEach(artifact -> artifacts.add(artifact.getSha256()));
            // Optional layers are skipped, so the state holds exactly the required layers that the
            // setup would commit.
            if (!layer.getOptional()) layers.put(layer.getId(), new CommittedLayer(layer.getVersion(), now, 4000L, artifacts, null));
        }
        // The state's other fields are left null, with only the committed layers and the health
        // result filled in.
        return new BootstrapState(1, null, layers, null, null, new Health(now, failed), null);
    }

    /** The plan's line for the bundled manifest's required layers (what they download and take installed), or the download's size. */
    private static String plan(MainActivity activity, boolean line) {
        // Sums only the required layers, matching what installed commits, as both the download
        // size and the installed estimate.
        long download = 0, installed = 0;
        for (dev.fox.opencode.core.Layer layer : activity.getContainer().bootstrapper.getManifest().getLayers()) {
            if (!layer.getOptional()) {
                download += layer.downloadBytes();
                installed += layer.getEstimates().getInstalledBytes();
            }
        }
        // With line true, this is the setup_8 plan line holding both sizes; otherwise it is just
        // the formatted download size used inside setup_12.
        return line ? activity.getString(R.string.setup_8, Bootstrapper.formatSize(download), Bootstrapper.formatSize(installed)) : Bootstrapper.formatSize(download);
    }

    /** Notifications, the battery exemption and installing apps allowed, so that Home comes without Permissions. */
    private static void grantAll(MainActivity activity) {
        // Grants each of the three permission rows' needs directly on Robolectric's shadows, with
        // no request flow.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        shadowOf(activity.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(activity.getPackageName(), true);
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
    }

    /** Runs the service the screen's button started (Robolectric only records the start). */
    private static ServiceController<BootstrapService> runSetupService(MainActivity activity) {
        // Reads the start that the button recorded, which the caller's click must have caused. Any
        // earlier unread start would be taken instead.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(BootstrapService.class.getName(), started.getComponent().getClassName());
        // Builds the service with the recorded intent and runs create then onStartCommand with
        // flags 0 and start id 1. The caller owns the controller and must destroy it.
        return Robolectric.buildService(BootstrapService.class, started).create().startCommand(0, 1);
    }

    private static android.content.SharedPreferences prefs(MainActivity activity) {
        // The app's own preferences, where the setup's consent writes allowMetered.
        return activity.getContainer().prefs.prefs;
    }

    private static Object state(MainActivity activity) {
        // The Bootstrapper's current state value, as a plain Object so it can be printed in
        // failure messages.
        return activity.getContainer().bootstrapper.state.getValue();
    }

    private static BootstrapStatus phase(MainActivity activity) {
        // Casts the current state to UiState to read its phase.
        return ((UiState) state(activity)).phase;
    }

    /** Polls a background job's effect for up to a minute, idling the main looper. */
    private static void waitFor(MainActivity activity, BooleanSupplier done) throws InterruptedException {
        // Gives the condition up to 60,000 ms. On timeout, the current setup state becomes the
        // failure message.
        assertTrue(String.valueOf(state(activity)), Start.poll(done, 60000));
    }
}
