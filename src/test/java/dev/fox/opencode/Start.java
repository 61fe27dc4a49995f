/*
 * Drives the app under Robolectric as the phone would. launch points the native library directory
 * at stubs/native, makes sure a local Python HTTP server serves the download folder, closes the
 * previously launched activity, starts MainActivity and polls until the setup state leaves
 * CHECKING. install builds on a launched activity: it marks the network online with free space,
 * clicks the download button and runs the started BootstrapService until READY. poll is the shared
 * wait, idling the main looper while background threads work. The server process and the launched
 * activity are static, shared by every test in the JVM.
 */
package dev.fox.opencode;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import dev.fox.opencode.bootstrap.BootstrapService;

import static org.robolectric.Shadows.shadowOf;

import unnamed.BootstrapStatus;
import unnamed.ComposeView;
import unnamed.UiState;

/** The start command (README): starts FoxApp and MainActivity under Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        System.out.println(screen(launch()).dump());
    }

    /** The download stand-in's port, which the bundled setup manifest names. */
    static final int DOWNLOAD_PORT = 18480;
    /**
     * This is null until the first serveDownloads; served is the folder the running server was
     * started with.
     */
    private static Process downloads;
    private static File served;
    /**
     * Kept static so that the next launch can close this activity first.
     */
    static ActivityController<MainActivity> launched;

    /**
     * Starts MainActivity and waits until the setup's first check (a background job) has settled. Before, it plays
     * the phone's part that Robolectric leaves out: the native library directory Android fills at install is the
     * stand-ins' (stubs/native), and the download host (stubs/download) answers on this machine.
     */
    static MainActivity launch() throws InterruptedException {
        // This must come before setup so the app sees the directory when it starts. The path is
        // resolved against the test run's working directory.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("stubs/native").getAbsolutePath();
        serveDownloads();
        // One app on the phone at a time: the activity an earlier test started is closed, so that it no longer
        // collects the process's shared signals (the installer's confirmation intents) in this one's place.
        if (launched != null) launched.pause().stop().destroy();
        // setup runs create, start, resume and the first layout, so the screen exists when this
        // returns.
        launched = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = launched.get();
        // The result of poll is not checked here, so a check still running after 20 seconds is
        // left for the caller to notice.
        poll(() -> ((UiState) activity.getContainer().bootstrapper.state.getValue()).phase != BootstrapStatus.CHECKING, 20000);
        return activity;
    }

    /** Starts the download stand-in, Python's http.server over stubs/download on 127.0.0.1, once for all tests. */
    static void serveDownloads() throws InterruptedException {
        serveDownloads(new File("stubs/download"));
    }

    /** Serves this folder's files in the download stand-in's place (a test's own files: a host that serves other bytes). */
    static synchronized void serveDownloads(File folder) throws InterruptedException {
        // Folders are compared by absolute path, so relative and absolute names of one folder
        // count as the same.
        if (downloads != null && folder.getAbsoluteFile().equals(served)) return;
        if (downloads != null) {
            downloads.destroy();
            // Waits for the old server to exit so that its port is free before the next server
            // binds.
            downloads.waitFor();
        } else {
            // The hook is added only once, with the first server. It reads the field at exit, so
            // it stops whichever server is current then.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> downloads.destroy()));
        }
        served = folder.getAbsoluteFile();
        // Another test run on this machine may hold the port for a while: the server then fails to bind, and is tried
        // again until the port is free.
        File log = new File("target/downloads.log");
        // Retries once a second for up to 15 minutes, and each attempt overwrites the log.
        for (long end = System.currentTimeMillis() + 15 * 60000; ; Thread.sleep(1000)) {
            try {
                downloads = new ProcessBuilder("python3", "-u", "-m", "http.server", String.valueOf(DOWNLOAD_PORT), "--bind", "127.0.0.1",
                        "--directory", served.getPath()).redirectErrorStream(true).redirectOutput(log).start();
                // The server is ready once http.server prints its banner to the log, and -u keeps
                // that output unbuffered. If the process dies first, as on a taken port, the loop
                // ends with it dead.
                while (downloads.isAlive() && !new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("Serving HTTP")) {
                    Thread.sleep(50);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (downloads.isAlive()) return;
            // The deadline is checked only after a failed attempt, so at least one attempt always
            // runs.
            if (System.currentTimeMillis() > end) throw new IllegalStateException("the download stand-in did not start: see " + log);
        }
    }

    /**
     * Installs the Linux environment as a user does on a fresh install: on a network with internet, "Download now" on
     * Setup, then the setup service that the button starts runs until the setup is READY.
     */
    static void install(MainActivity activity) throws InterruptedException {
        online(activity);
        screen(activity).click(activity.getString(R.string.setup_btn_download_now));
        // The click only asks Android to start the service. Robolectric records that intent, and
        // the service is built here from it with no flags and start id 1.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        ServiceController<BootstrapService> service = Robolectric.buildService(BootstrapService.class, started).create().startCommand(0, 1);
        try {
            if (!poll(() -> ((UiState) activity.getContainer().bootstrapper.state.getValue()).phase == BootstrapStatus.READY, 60000)) {
                throw new AssertionError("setup did not finish: " + activity.getContainer().bootstrapper.state.getValue());
            }
        } finally {
            // The service is destroyed even when setup failed, so it does not run on into the next
            // test.
            service.destroy();
        }
    }

    /** Robolectric's active network has no internet capability by default: gives it one (it stays metered), and the data volume 8 GiB free. */
    static MainActivity online(MainActivity activity) {
        // Registers 4,194,304 blocks, 2,097,152 free and 2,097,152 available. At ShadowStatFs's 4
        // KiB block size the available count is 8 GiB, which ShadowStorage then reports.
        ShadowStatFs.registerStats(activity.getContainer().app.getPaths().root, 1 << 22, 1 << 21, 1 << 21);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // This replaces the active network's capabilities with this set rather than adding to
        // them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
        return activity;
    }

    /** Polls a background job's effect, idling the main looper, until it holds or the time is up; says whether it holds. */
    static boolean poll(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        // Idling once before the first check lets work already posted to the main thread count.
        shadowOf(Looper.getMainLooper()).idle();
        // The condition is checked every 20 ms, and the deadline is only tested between checks.
        for (long end = System.currentTimeMillis() + timeoutMillis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is read again after the loop, so the result reflects the latest state even
        // when time ran out.
        boolean held = done.getAsBoolean();
        // One more step, so that what the background work posted to the screen has run too.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        return held;
    }

    static ComposeView screen(MainActivity activity) {
        // The Compose view is taken as the content frame's first child; the cast fails if the
        // content is laid out otherwise.
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
