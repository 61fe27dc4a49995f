/*
 * Robolectric tests that start MainActivity, point its background jobs at a local HttpServer or at
 * hand-fed slot messages, and check what reaches the server, the screen, the notifications, the
 * package installer or the agent's environment. serve records every request into received, which
 * the tests compare, and stopServer shuts the server after each test. await polls while the main
 * looper idles, because the jobs finish on other threads. connectSlot, openNewChat and stopChat
 * take a chat runtime through slot 0's service; agentEnvironment and call then reach the phone
 * bridge it offers.
 */
package dev.fox.opencode;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInstaller;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;

import dev.fox.opencode.access.FoxAccessibilityService;
import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;
import dev.fox.opencode.slot.Slot0Service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AccountsRoute;
import unnamed.BridgeRoute;
import unnamed.ChatRoute;
import unnamed.ComposeView;
import unnamed.ControlRoute;
import unnamed.HomeRoute;
import unnamed.ModelEntry;
import unnamed.ModelRepository;
import unnamed.SlotClient;
import unnamed.SlotService;
import unnamed.StartupTask;
import unnamed.UpdateEvent;

/**
 * The background jobs of the main and the slot processes, driven from the app's start: a code sign-in's completion, key
 * proxy, model catalog and its refresh, update check and install, an APK card's install, the phone bridge and screen
 * control, notifications, visibility.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * The provider key the key-proxy test seals. It must reach the upstream server unchanged, and
     * it must never come back to the agent unmasked.
     */
    private static final String KEY = "sk-test-0123456789";
    /**
     * Written by the server's pooled threads and read by the test thread, hence a copy-on-write
     * list. It holds one entry per request, in arrival order.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * Set by serve and stopped after each test; it stays null in tests that serve nothing.
     */
    private HttpServer server;

    /** A local server on port 0 answering these paths (others 404); each request it gets is kept as "METHOD path auth body". */
    private String serve(Map<String, String> answers) throws Exception {
        // Port 0 lets the system pick a free port, which the returned base URL carries.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // An absent Authorization header is recorded as null and an empty body leaves a
            // trailing space, which is why tests expect entries such as "GET /api.json null ".
            received.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // Unknown paths get an empty answer, and the next line gives them a 404.
            byte[] answer = answers.getOrDefault(path, "").getBytes(UTF_8);
            // A length of -1 tells HttpServer that no body follows. A known path whose answer is
            // empty still gets a 200, just without a body.
            exchange.sendResponseHeaders(answers.containsKey(path) ? 200 : 404, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        // A thread pool lets requests overlap, so a slow request does not hold up the others.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Tests that never call serve leave server null, and there is nothing to stop.
        if (server != null) server.stop(0);
    }

    /** Waits (idling the main looper) until the condition holds: the jobs run on other threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The 10000 is Start.poll's limit; a false result fails the test through assertTrue.
        assertTrue(Start.poll(done, 10000));
    }

    /** The slot service of slot 0, connected to the container's slot client as binding it connects them. */
    private static SlotService connectSlot(SlotClient slot) {
        // Building through Robolectric runs the service's onCreate before it is bound.
        SlotService service = Robolectric.buildService(Slot0Service.class).create().get();
        // The client reaches the service through a Messenger over the binder that onBind returns,
        // the channel a real bind would hand it.
        slot.serviceMessenger = new Messenger(service.onBind(new Intent()));
        return service;
    }

    @Test
    public void b5KeyProxyTakesTheAgentsRequestUpstreamWithTheProvidersKey() throws Exception {
        MainActivity activity = Start.launch();
        Start.install(activity);
        ModelRepository repo = activity.getContainer();
        // The upstream answer echoes KEY; the check further down expects the proxy to mask it
        // before the agent sees it.
        String base = serve(Map.of("/nvidia.com/v1/chat/completions", "{\"choices\":[],\"echo\":\"" + KEY + "\"}"));
        // The provider is added only once per JVM: later tests find it registered and skip this
        // step.
        if (Security.getProvider("FoxTestKeys") == null) {
            // Registering the KeyStore type AndroidKeyStore under this provider sends the app's
            // keystore lookups to TestKeyStore.
            Security.addProvider(new Provider("FoxTestKeys", "1", "Android Keystore stand-in") {{ put("KeyStore.AndroidKeyStore", TestKeyStore.class.getName()); }});
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // AES-GCM with a 128-bit tag and a 12-byte IV. stored later puts the same 12-byte length
        // ahead of the ciphertext and tag, so the saved string is IV room followed by the sealed
        // data.
        cipher.init(Cipher.ENCRYPT_MODE, TestKeyStore.SECRET, new GCMParameterSpec(128, new byte[12]));
        byte[] sealed = cipher.doFinal(KEY.getBytes(UTF_8));
        byte[] stored = new byte[12 + sealed.length];
        System.arraycopy(sealed, 0, stored, 12, sealed.length);
        // An NVIDIA endpoint (its base URL names nvidia.com), so the proxy also sets the chat's reasoning effort.
        repo.providersStore.saveProviders(new ArrayList<>(List.of(new ByokProvider("byok-7", "NIM", base + "/nvidia.com/v1",
                Base64.getEncoder().encodeToString(stored), List.of(new ByokModel("moonshotai/kimi-k2", "Kimi", false, 0, 0))))));
        // Slot 0's client, taken from the container's jobs. The proxy for the chat runs in its
        // service.
        SlotClient slot = (SlotClient) repo.jobs.slots.get(0);
        SlotService service = connectSlot(slot);
        // runBlocking waits only until startTurn's suspend call returns. The runtime comes up on
        // its own afterwards, which is why the next line polls.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                slot.startTurn("chat1", false, "byok-7/moonshotai/kimi-k2", "medium", false, false, false, 600000L, 1L, cont));
        // phase is a string. Once it reads ready, the slot's state carries the port and password
        // used below.
        await(() -> slot._state.getValue().phase.equals("ready"));

        // The agent server (its stand-in, run through the proot stand-in in the installed rootfs) answers with the config it was given.
        OkHttpClient client = new OkHttpClient();
        JsonObject config;
        // The agent server wants Basic auth with the slot's password before it hands out /config.
        try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:" + slot._state.getValue().port + "/config")
                .header("Authorization", okhttp3.Credentials.basic("opencode", slot._state.getValue().password)).build()).execute()) {
            config = (JsonObject) Json.Default.parseToJsonElement(response.body().string());
        }
        JsonObject options = JsonElementKt.getJsonObject(((JsonObject) ((JsonObject) config.get("provider")).get("byok-7")).get("options"));
        // The key provider's model is listed for the agent with its tool calls, text input and limits.
        JsonObject kimi = (JsonObject) ((JsonObject) ((JsonObject) ((JsonObject) config.get("provider")).get("byok-7")).get("models")).get("moonshotai/kimi-k2");
        // The whole model object is compared as text, so its key order matters as much as its
        // values.
        assertEquals("{\"name\":\"Kimi\",\"tool_call\":true,\"attachment\":false,\"modalities\":{\"input\":[\"text\"],\"output\":[\"text\"]},"
                + "\"limit\":{\"context\":0,\"output\":0}}", kimi.toString());
        // baseURL points at the local proxy, not upstream. The provider id byok-7 appears as /p/7
        // in its path, which the regex below checks.
        String url = JsonElementKt.getJsonPrimitive(options.get("baseURL")).getContent() + "/chat/completions";
        // apiKey is a token issued by the proxy for the agent, not KEY itself; the last call shows
        // that KEY is refused.
        String token = JsonElementKt.getJsonPrimitive(options.get("apiKey")).getContent();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/p/7/v1/chat/completions"));
        RequestBody body = RequestBody.create("{\"model\":\"moonshotai/kimi-k2\",\"reasoning_effort\":\"low\",\"messages\":[]}", MediaType.get("application/json"));
        try (Response response = client.newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + token).post(body).build()).execute()) {
            assertEquals(200, response.code());
            // The upstream echo of KEY reaches the agent as ***.
            assertEquals("{\"choices\":[],\"echo\":\"***\"}", response.body().string());
        }
        // The upstream body shows the proxy swapped the agent's token for KEY and rewrote
        // reasoning_effort from the agent's low to high, moving it after messages.
        assertTrue(received.toString(), received.contains("POST /nvidia.com/v1/chat/completions Bearer " + KEY
                + " {\"model\":\"moonshotai/kimi-k2\",\"messages\":[],\"reasoning_effort\":\"high\"}"));
        // Sending the real provider key to the proxy gives 401: only the token the proxy handed
        // out is accepted.
        try (Response response = client.newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + KEY).post(body).build()).execute()) {
            assertEquals(401, response.code());
        }

        slot.stop("chat1");
        // Stopping must also close the proxy's server socket, not just change the phase.
        await(() -> slot._state.getValue().phase.equals("stopped") && service.runtime.proxy.serverSocket.isClosed());
    }

    /** A1: a code sign-in: Connect asks the login server for the provider's page, and the code pasted into the dialog (trimmed) finishes it. */
    @Test
    public void a1CodeSignInFinishesWithThePastedCode() throws Exception {
        MainActivity activity = Start.launch();
        ModelRepository repo = activity.getContainer();
        // These are the answers a code sign-in walks through: health, the provider's auth methods,
        // the authorize URL with method code, and a callback answering true.
        serve(Map.of("/global/health", "{\"healthy\":true}",
                "/provider/auth", "{\"anthropic\":{\"methods\":[{\"label\":\"Claude Pro/Max\",\"type\":\"oauth\"}]}}",
                "/provider/anthropic/oauth/authorize", "{\"url\":\"https://claude.example/oauth\",\"method\":\"code\",\"instructions\":\"\"}",
                "/provider/anthropic/oauth/callback", "true"));
        // The login server can't run here: a script in the launcher's place prints its listening line with the local
        // server's port and runs until its input is closed.
        repo.app.getApplicationInfo().nativeLibraryDir = new File(repo.app.getFilesDir().getParentFile(), "lib").getPath();
        // libchatinit.so is the file the app launches. The script only acts when its arguments
        // contain " serve ".
        File launcher = new File(repo.app.getPaths().nativeLibDir(), "libchatinit.so");
        launcher.getParentFile().mkdirs();
        // The echoed line gives the app the local server's port, so its sign-in calls reach
        // serve's handler. read line keeps the script alive until its input closes.
        Files.writeString(launcher.toPath(), "#!/bin/sh\ncase \"$*\" in *\" serve \"*) echo \"opencode server listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "\"; read line;; esac\n");
        assertTrue(launcher.setExecutable(true));

        // Pushing the route and idling the looper makes the accounts screen the one that
        // Start.screen dumps.
        activity.navStack.add(AccountsRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        screen.click(activity.getString(R.string.acc_connect));
        await(() -> screen.dump().contains(activity.getString(R.string.acc_code_label)));
        // The surrounding spaces must be trimmed: the callback body checked below holds just
        // 4711-abc.
        screen.type(activity.getString(R.string.acc_code_label), "  4711-abc  ");
        screen.click(activity.getString(R.string.acc_finish));
        // When the code field disappears, the dialog has closed and the callback has been sent.
        await(() -> !screen.dump().contains(activity.getString(R.string.acc_code_label)));
        // received also holds the earlier calls, so the check looks for any callback POST whose
        // body ends with the trimmed code.
        assertTrue(received.toString(), received.stream().anyMatch(r -> r.startsWith("POST /provider/anthropic/oauth/callback ")
                && r.endsWith(" {\"method\":0,\"code\":\"4711-abc\"}")));
    }

    @Test
    public void b8CatalogIsCopiedAndListsConnectedAndOwnKeyModels() throws Exception {
        ModelRepository repo = Start.launch().getContainer();
        // The bundled catalogue is copied into the cache at launch; a non-empty file shows that
        // the copy happened.
        assertTrue(new File(repo.app.getPaths().cacheDir, "models.json").length() > 0);
        File auth = repo.app.getPaths().authFile;
        auth.getParentFile().mkdirs();
        // The providers signed in through the auth file decide which catalogue models are listed.
        Files.writeString(auth.toPath(), "{\"anthropic\":{\"type\":\"api\",\"key\":\"x\"},\"opencode\":{\"type\":\"api\",\"key\":\"y\"}}");
        // An own-key provider whose stored key is empty still contributes its model.
        repo.providersStore.saveProviders(new ArrayList<>(List.of(new ByokProvider("byok-1", "Mine", "https://llm.example/v1", "",
                List.of(new ByokModel("m1", "M1", true, 8000, 1000))))));
        List<String> keys = new ArrayList<>();
        for (Object model : repo.listAllModels()) keys.add(((ModelEntry) model).getKey());
        // The keys are provider/model and are compared as an ordered list, so a change of order
        // fails the test.
        assertEquals(List.of("opencode/big-pickle", "anthropic/claude-new", "byok-1/m1"), keys);
        ModelEntry claude = (ModelEntry) repo.listAllModels().get(1);
        // context and output are longs read from the bundled catalogue.
        assertEquals(List.of("Claude New", true, 400000L, 64000L), List.of(claude.name, claude.attachment, claude.context, claude.output));
    }

    @Test
    public void b9UpdateCheckOffersTheFeedsNewerRelease() throws Exception {
        MainActivity activity = Start.launch();
        ModelRepository repo = activity.getContainer();
        // This test never installs, so the release's url and sha256 play no part; only versionCode
        // and notes are checked.
        String base = serve(Map.of("/release.json", "{\"version\":\"2.0\",\"versionCode\":200,\"notes\":\"Faster chats\",\"url\":\"http://127.0.0.1:9/a.apk\",\"sha256\":\"00\"}"));
        SharedPreferences prefs = (SharedPreferences) repo.prefs.prefs;
        prefs.edit().putString("updateUrl", base + "/release.json").commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.sessionStore.checkForUpdate(cont));
        // updateFlow holds an UpdateEvent for a newer release, here versionCode 200 from the feed.
        assertEquals(200L, ((UpdateEvent) repo.sessionStore.getUpdateFlow().getValue()).info.versionCode);
        // The check records its time. check() later resets it to 0 to force another run.
        assertTrue(prefs.getLong("updateLastCheck", 0) > 0);
        activity.navStack.add(HomeRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        assertTrue(screen.dump(), screen.dump().contains("Faster chats"));
    }

    @Test
    public void c15ApkCardInstallsThroughTheInstallerAfterAskingForTheInstallPermission() throws Exception {
        MainActivity activity = Start.launch();
        ModelRepository repo = activity.getContainer();
        // The data dir reports 4194304 blocks, with 2097152 of them free and available.
        ShadowStatFs.registerStats(repo.app.getPaths().dataDir, 1 << 22, 1 << 21, 1 << 21);
        ChatMeta chat = repo.chatManager.createChat();
        // The agent built an APK in the chat's workspace; opening the chat shows its card.
        File apk = new File(repo.chatManager.paths.get(chat.getId()).workspace, "app/build/outputs/apk/debug/app-debug.apk");
        apk.getParentFile().mkdirs();
        Files.writeString(apk.toPath(), "PK agent-built apk");
        activity.navStack.add(HomeRoute.INSTANCE);
        activity.navStack.add(new ChatRoute(chat.getId()));
        ComposeView screen = Start.screen(activity);
        // The card appears after background work, so it is awaited instead of read at once.
        await(() -> screen.dump().contains("app-debug.apk"));
        PackageInstaller installer = activity.getPackageManager().getPackageInstaller();

        // Without leave to install apps, Install sends the user to the setting that gives it, and installs nothing.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        screen.click(activity.getString(R.string.update_install));
        shadowOf(Looper.getMainLooper()).idle();
        // started drains the queue of started activities, so this sees only what Install started.
        assertTrue(started(activity).contains(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES + " package:" + activity.getPackageName()));
        // Without the permission, no installer session was opened.
        assertTrue(installer.getAllSessions().isEmpty());

        // Given it, Install hands the APK to a PackageInstaller session, whose result the screen shows.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        screen.click(activity.getString(R.string.update_install));
        // Both the open session and the inst_4 toast are awaited, because the install runs off the
        // main thread.
        await(() -> installer.getAllSessions().size() == 1 && activity.getString(R.string.inst_4).equals(ShadowToast.getTextOfLatestToast()));
        // The test plays the installer's part: sending STATUS_SUCCESS through the session's
        // receiver must bring up inst_7.
        statusReceiver(installer, installer.getAllSessions().get(0).getSessionId())
                .sendIntent(activity, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        await(() -> activity.getString(R.string.inst_7).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main process's startup work as FoxApp launches it when the app starts. */
    private static void startAgain(ModelRepository repo) throws InterruptedException {
        // runBlocking makes the test wait until the startup work has finished before it looks at
        // its effects.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StartupTask(repo, null, (byte) 1));
    }

    @Test
    public void b8RefreshedCatalogShowsInTheChatsModelListABrokenOneKeepsTheBundled() throws Exception {
        MainActivity activity = Start.launch();
        ModelRepository repo = activity.getContainer();
        // A concurrent map, so the server threads see the answer that is swapped in later.
        Map<String, String> answers = new ConcurrentHashMap<>(Map.of("/api.json", "{\"anthropic\":{\"models\":{}}}"));
        String base = serve(answers);
        ((SharedPreferences) repo.prefs.prefs).edit().putString("catalogUrl", base + "/api.json").commit();
        File catalog = repo.catalog.getCatalogFile();
        String bundled = Files.readString(catalog.toPath());
        // A day later the app starts again: the catalogue is refreshed, and an answer without the free models is refused.
        catalog.setLastModified(System.currentTimeMillis() - 25 * 3600 * 1000L);
        startAgain(repo);
        // One GET with no auth and an empty body. Its answer lacks the free models, so the file
        // stays as bundled.
        assertEquals(List.of("GET /api.json null "), received);
        assertEquals(bundled, Files.readString(catalog.toPath()));
        answers.put("/api.json", "{\"opencode\":{\"models\":{\"big-pickle\":{\"name\":\"Big Pickle\",\"cost\":{\"input\":0}},"
                + "\"nimble\":{\"name\":\"Nimble Free\",\"cost\":{\"input\":0}}}}}");
        // The refused answer left the file's age unchanged, so this start fetches again: a second
        // request, this time accepted.
        startAgain(repo);
        assertEquals(2, received.size());

        ShadowStatFs.registerStats(repo.app.getPaths().dataDir, 1 << 22, 1 << 21, 1 << 21);
        activity.navStack.add(HomeRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        // home_5 is the New chat button, the same one openNewChat clicks; the chat's model list
        // shows the refreshed catalogue's names.
        screen.click(activity.getString(R.string.home_5));
        await(() -> screen.dump().contains("Big Pickle"));
        // Clicking the current model opens the picker, which lists the other refreshed entry.
        screen.click("Big Pickle");
        await(() -> screen.dump().contains("Nimble Free"));
    }

    @Test
    public void b9b10UpdateInstallsThroughThePackageInstallerLaterAndSkip() throws Exception {
        MainActivity activity = Start.launch();
        ModelRepository repo = activity.getContainer();
        String apk = "PK fox 2.0 apk bytes";
        // The feed carries the true SHA-256 of the APK bytes, as lowercase hex, so this first
        // install passes verification.
        String sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk.getBytes(UTF_8)));
        Map<String, String> answers = new ConcurrentHashMap<>();
        // The server starts before the answers are filled in, because the feed's url must contain
        // the base URL that serve returns.
        String base = serve(answers);
        answers.put("/fox-2.0.apk", apk);
        answers.put("/release.json", "{\"version\":\"2.0\",\"versionCode\":200,\"notes\":\"Faster chats\",\"url\":\"" + base + "/fox-2.0.apk\",\"sha256\":\"" + sha256 + "\"}");
        SharedPreferences prefs = (SharedPreferences) repo.prefs.prefs;
        prefs.edit().putString("updateUrl", base + "/release.json").commit();
        check(repo);
        activity.navStack.add(HomeRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        assertTrue(screen.dump(), screen.dump().contains("Faster chats"));

        // Install: downloaded, checked and handed to a PackageInstaller session, whose result the receiver shows.
        PackageInstaller installer = activity.getPackageManager().getPackageInstaller();
        screen.click(activity.getString(R.string.update_install));
        await(() -> !installer.getAllSessions().isEmpty() && activity.getString(R.string.inst_4).equals(ShadowToast.getTextOfLatestToast()));
        // The APK download is a plain GET with no Authorization header.
        assertTrue(received.contains("GET /fox-2.0.apk null "));
        PackageInstaller.SessionInfo session = installer.getAllSessions().get(0);
        // Sent along with status -1, STATUS_PENDING_USER_ACTION; the app is expected to start this
        // intent.
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // Each row holds a status code, the status message, and the string resource the toast must
        // show, formatted with that message. Only the failure row, status 1, has a message.
        Object[][] outcomes = {{-1, null, R.string.inst_6}, {0, null, R.string.inst_7}, {3, null, R.string.inst_8}, {2, null, R.string.inst_9},
                {5, null, R.string.inst_10}, {7, null, R.string.inst_11}, {1, "INSTALL_FAILED_INVALID_APK", R.string.inst_12}};
        for (Object[] outcome : outcomes) {
            Intent status = new Intent().putExtra(PackageInstaller.EXTRA_STATUS, (int) outcome[0]).putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, (String) outcome[1]);
            // Only the pending row carries EXTRA_INTENT, the confirmation intent the app must
            // start.
            if ((int) outcome[0] == -1) status.putExtra(Intent.EXTRA_INTENT, confirm);
            statusReceiver(installer, session.getSessionId()).sendIntent(activity, 0, status, null, null);
            // The expected text is built the same way as the app's: the resource formatted with
            // the row's message, or with null.
            String shown = activity.getString((int) outcome[2], outcome[1]);
            await(() -> shown.equals(ShadowToast.getTextOfLatestToast()));
        }
        // started collects every activity launched since the last look, including the confirmation
        // intent.
        assertTrue(started(activity).contains(confirm.getAction()));

        // Later puts the offer away until the next check; a newer release whose bytes don't match its SHA-256 fails.
        screen.click(activity.getString(R.string.update_later));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.dump().contains("Faster chats"));
        // versionCode 300 is newer than the dismissed 200, so the next check offers it again.
        answers.put("/release.json", "{\"version\":\"3.0\",\"versionCode\":300,\"notes\":\"Fewer bugs\",\"url\":\"" + base + "/fox-2.0.apk\",\"sha256\":\"" + "0".repeat(64) + "\"}");
        check(repo);
        await(() -> screen.dump().contains("Fewer bugs"));
        screen.click(activity.getString(R.string.update_install));
        await(() -> screen.dump().contains(activity.getString(R.string.update_failed, "SHA-256 mismatch")));
        // The failed install opened no new session; there is still only the first one.
        assertEquals(1, installer.getAllSessions().size());

        // Skip puts that version away for good: the next check doesn't offer it again.
        screen.click(activity.getString(R.string.setup_btn_skip));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.dump().contains("Fewer bugs"));
        check(repo);
        // Nothing is offered: the skipped versionCode 300 is held in updateSkipped and the check
        // passes over it.
        assertEquals(null, repo.sessionStore.getUpdateFlow().getValue());
        assertEquals(300L, prefs.getLong("updateSkipped", 0));
    }

    /** The activities the app has started since the last look (the action, and the data when there is one). */
    private static List<String> started(MainActivity activity) {
        List<String> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so a second call finds only newer
        // ones.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // An entry looks like "android.settings.MANAGE_UNKNOWN_APP_SOURCES package:" followed
            // by the package name, or just the action when there is no data.
            started.add(intent.getAction() + (intent.getData() == null ? "" : " " + intent.getDataString()));
        }
        return started;
    }

    /** The update check as the startup work runs it, a day after the last one. */
    private static void check(ModelRepository repo) throws InterruptedException {
        ((SharedPreferences) repo.prefs.prefs).edit().putLong("updateLastCheck", 0).commit();
        // Because updateLastCheck was reset to 0 just before, the check runs at once instead of
        // waiting out its interval.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.sessionStore.checkForUpdate(cont));
    }

    /** Where the installer sends a session's result: the IntentSender the app committed the session with. */
    private static IntentSender statusReceiver(PackageInstaller installer, int sessionId) throws Exception {
        // The shadow of the opened session keeps the receiver that commit was given, and the tests
        // send installer results to it.
        return ((ShadowInstallSession) Shadow.extract(installer.openSession(sessionId))).statusReceiver;
    }

    /** Flips a switch on a Settings screen as a user does, and goes back. */
    private static void settingsSwitch(MainActivity activity, Object route, int label) {
        activity.navStack.add(route);
        // Idling after each step lets the navigation and the toggle take effect before the next
        // step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        Start.screen(activity).toggle(activity.getString(label));
        shadowOf(Looper.getMainLooper()).idle();
        // Going back returns to the screen that was below Settings.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home's "New chat", as a user does: the chat opens, and typing starts its runtime in slot 0, whose service is connected. */
    private static SlotService openNewChat(MainActivity activity, SlotService service) throws InterruptedException {
        SlotClient slot = (SlotClient) activity.getContainer().jobs.slots.get(0);
        // A service is connected only once: a later chat reuses the one passed in.
        if (service == null) service = connectSlot(slot);
        // The chat id that was running before lets the wait below tell the new runtime from an old
        // one.
        String before = slot._state.getValue().chat;
        Start.screen(activity).click(activity.getString(R.string.home_5));
        // An empty text field in the dump shows that the new chat is open.
        await(() -> Start.screen(activity).dump().contains("[TextField \"\"]"));
        // An empty label makes type target that empty field.
        Start.screen(activity).type("", "Tell me when the build is done");
        await(() -> slot._state.getValue().phase.equals("ready") && !slot._state.getValue().chat.equals(before));
        return service;
    }

    /** Stops the chat running in slot 0, as hibernating it does, and waits until its processes are gone. */
    private static void stopChat(MainActivity activity, SlotService service) throws InterruptedException {
        SlotClient slot = (SlotClient) activity.getContainer().jobs.slots.get(0);
        // The process is taken before stopping, so the wait can check that this very process has
        // ended.
        Process agent = service.runtime.serverProcess;
        slot.stop(slot._state.getValue().chat);
        await(() -> slot._state.getValue().phase.equals("stopped") && !agent.isAlive());
    }

    /**
     * The agent's environment as the agent sees it: /proc/PID/environ of the agent server's process (python3 running
     * opencode serve), which the runtime started through the init and proot stand-ins.
     */
    private static Map<String, String> agentEnvironment(SlotService service) throws Exception {
        Map<String, String> environment = new HashMap<>();
        ProcessHandle root = service.runtime.serverProcess.toHandle();
        // The agent runs below the server process, so the walk covers the root and all its
        // descendants.
        for (ProcessHandle process : (Iterable<ProcessHandle>) Stream.concat(Stream.of(root), root.descendants())::iterator) {
            // cmdline separates arguments with NUL bytes, so the match on "opencode\0serve" finds
            // those two adjacent arguments.
            String command = new String(Files.readAllBytes(new File("/proc/" + process.pid() + "/cmdline").toPath()), UTF_8);
            if (!command.contains("opencode\0serve")) continue;
            // environ is a list of NUL-separated KEY=VALUE entries. Splitting at the first '='
            // keeps any '=' that appears inside a value.
            for (String entry : new String(Files.readAllBytes(new File("/proc/" + process.pid() + "/environ").toPath()), UTF_8).split("\0")) {
                int equals = entry.indexOf('=');
                // equals > 0 skips entries that have no name before the '='.
                if (equals > 0) environment.put(entry.substring(0, equals), entry.substring(equals + 1));
            }
        }
        // An empty map means no matching process was found, for example because it had already
        // ended.
        assertFalse("no agent process", environment.isEmpty());
        return environment;
    }

    /** Calls the bridge as the agent does, from another thread, while the phone's main looper runs and "phone" plays the phone's part. */
    private static String call(Request request, Runnable phone) throws Exception {
        // The request runs on a pool thread. Meanwhile the main looper must keep idling, because
        // the phone side answers there.
        CompletableFuture<String> answer = CompletableFuture.supplyAsync(() -> {
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                return response.code() + " " + response.body().string();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        // phone runs on every poll, so a sensor event keeps being sent until the answer arrives.
        await(() -> {
            phone.run();
            return answer.isDone();
        });
        return answer.get();
    }

    private static Request.Builder bridge(Map<String, String> environment, String path) {
        // FOX_CAP_PORT from the agent's environment gives the bridge's port; the token is sent
        // separately, in the Authorization header.
        return new Request.Builder().url("http://127.0.0.1:" + environment.get("FOX_CAP_PORT") + path);
    }

    @Test
    public void phoneBridgeAnswersTheAgentWithItsTokenAndOnlyWhenSwitchedOn() throws Exception {
        MainActivity activity = Start.launch();
        Start.install(activity);
        activity.navStack.add(HomeRoute.INSTANCE);
        // The bridge is switched on before the chat starts, so its agent is given FOX_CAP_PORT and
        // FOX_CAP_TOKEN.
        settingsSwitch(activity, BridgeRoute.INSTANCE, R.string.set_bridge);
        SlotService service = openNewChat(activity, null);
        Map<String, String> environment = agentEnvironment(service);
        String token = "Bearer " + environment.get("FOX_CAP_TOKEN");
        MediaType json = MediaType.get("application/json");
        // No phone action is needed for these calls.
        Runnable idle = () -> { };

        assertEquals("200 {\"ok\":true}", call(bridge(environment, "/toast").header("Authorization", token).post(RequestBody.create("{\"text\":\"Build done\"}", json)).build(), idle));
        assertEquals("Build done", ShadowToast.getTextOfLatestToast());
        assertEquals("200 {\"ok\":true}", call(bridge(environment, "/clipboard").header("Authorization", token).post(RequestBody.create("{\"text\":\"git push\"}", json)).build(), idle));
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("git push", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("user", "copied by the user"));
        // A clip set by the user is what a GET of /clipboard returns.
        assertEquals("200 {\"text\":\"copied by the user\"}", call(bridge(environment, "/clipboard").header("Authorization", token).build(), idle));

        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 50).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Level 42 on a scale of 50 gives 84 percent, and the charging status gives charging true.
        assertEquals("200 {\"percent\":84,\"charging\":true}", call(bridge(environment, "/battery").header("Authorization", token).build(), idle));

        SensorManager sensors = activity.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(accelerometer).setName("Fox accelerometer");
        shadowOf(sensors).addSensor(accelerometer);
        SensorEvent tilt = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0.5f, 9.75f, 1.25f}).setTimestamp(1L).build();
        // The event is sent while the request waits, so the bridge reads the values from its
        // listener.
        assertEquals("200 {\"accelerometer\":{\"name\":\"Fox accelerometer\",\"values\":[0.5,9.75,1.25]}}",
                call(bridge(environment, "/sensors").header("Authorization", token).build(), () -> shadowOf(sensors).sendSensorEventToListeners(tilt)));

        // Without the token the bridge answers 401.
        assertTrue(call(bridge(environment, "/battery").build(), idle).startsWith("401 "));
        // With a valid token, /screen still gets 403, because this test never turns screen control
        // on.
        assertTrue(call(bridge(environment, "/screen").header("Authorization", token).build(), idle).startsWith("403 "));

        // Switched off in Settings, the next chat's agent is not given the bridge.
        activity.onBackPressed();
        // Toggling the same switch again turns the bridge off.
        settingsSwitch(activity, BridgeRoute.INSTANCE, R.string.set_bridge);
        service = openNewChat(activity, service);
        // The environment is read from the new chat's agent, which was started after the switch.
        assertFalse(agentEnvironment(service).containsKey("FOX_CAP_PORT"));
        stopChat(activity, service);
    }

    @Test
    public void screenControlGivesTheAgentAScreenshotTakenThroughTheAccessibilityService() throws Exception {
        MainActivity activity = Start.launch();
        Start.install(activity);
        activity.navStack.add(HomeRoute.INSTANCE);
        // Settings -> Control: after the warning, screen control is on and the user is sent to enable the service,
        // which the manifest declares for the system's accessibility settings.
        activity.navStack.add(ControlRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Start.screen(activity).toggle(activity.getString(R.string.ctl_enable));
        shadowOf(Looper.getMainLooper()).idle();
        Start.screen(activity).click(activity.getString(R.string.ctl_warn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started(activity).contains("android.settings.ACCESSIBILITY_SETTINGS"));
        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(new Intent(AccessibilityService.SERVICE_INTERFACE)
                .setPackage(activity.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, services.size());
        ServiceInfo declared = services.get(0).serviceInfo;
        // The manifest entry must name the service, require the bind permission and point at its
        // accessibility config xml.
        assertEquals(List.of(FoxAccessibilityService.class.getName(), "android.permission.BIND_ACCESSIBILITY_SERVICE", R.xml.accessibility_service),
                List.of(declared.name, declared.permission, declared.metaData.getInt(AccessibilityService.SERVICE_META_DATA)));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // The user enables it: the system connects the service.
        FoxAccessibilityService accessibility = Robolectric.buildService(FoxAccessibilityService.class).create().get();
        // Called through reflection, as the system would call it on connecting, because the method
        // is protected.
        ReflectionHelpers.callInstanceMethod(accessibility, "onServiceConnected");
        SlotService service = openNewChat(activity, null);
        Map<String, String> environment = agentEnvironment(service);
        String answer = call(bridge(environment, "/screen").header("Authorization", "Bearer " + environment.get("FOX_CAP_TOKEN")).build(), () -> { });
        assertTrue(answer, answer.startsWith("200 "));
        JsonObject screenshot = (JsonObject) Json.Default.parseToJsonElement(answer.substring(4));
        byte[] png = Base64.getDecoder().decode(JsonElementKt.getJsonPrimitive(screenshot.get("png")).getContent());
        // A PNG starts with byte 0x89 followed by "PNG"; ISO-8859-1 maps each byte to exactly one
        // char.
        assertEquals("\u0089PNG", new String(png, 0, 4, ISO_8859_1));
        // Offset 16 skips the 8-byte signature and the first chunk's length and type, landing on
        // the width and then the height.
        ByteBuffer header = ByteBuffer.wrap(png, 16, 8); // IHDR: the screen's width and height
        assertEquals(List.of(ShadowScreenshots.WIDTH, ShadowScreenshots.HEIGHT), List.of(header.getInt(), header.getInt()));
        stopChat(activity, service);
        accessibility.onUnbind(new Intent()); // the user turns the service off again
    }

    /** A message from the slot service to its client: 105 when a chat's turn ends or needs an answer, 103 a state. */
    private static void fromSlot(SlotClient slot, int what, String chat, String key, String value, String text) throws Exception {
        // The message needs no target: the client's reply messenger delivers it.
        Message message = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("chat", chat);
        // key names the field: "type" for 105, "state" for 103.
        data.putString(key, value);
        // text may be null, as it is for a state message.
        data.putString("text", text);
        message.setData(data);
        slot.getReplyMessenger().send(message);
    }

    @Test
    public void b12ChatEventsOutOfSightAreNotifiedAndOpenTheChat() throws Exception {
        // setup() takes the activity to resumed, so the app starts in sight.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ModelRepository repo = controller.get().getContainer();
        ShadowStatFs.registerStats(repo.app.getPaths().dataDir, 1 << 22, 1 << 21, 1 << 21);
        String chat = repo.chatManager.createChat().getId();
        SlotClient slot = (SlotClient) repo.jobs.slots.get(0);
        NotificationManager notifications = repo.app.getSystemService(NotificationManager.class);
        // While the app is visible, a finished turn notifies nothing.
        fromSlot(slot, 105, chat, "type", "idle", "In sight: not notified");
        fromSlot(slot, 103, chat, "state", "failed", null);
        // Awaiting the failed phase makes sure both earlier messages were handled before the app
        // leaves sight.
        await(() -> slot._state.getValue().phase.equals("failed"));
        // Pausing and stopping take the app out of sight, so later events are notified.
        controller.pause().stop();
        fromSlot(slot, 105, chat, "type", "attention", "May I run git push?");
        await(() -> shadowOf(notifications).size() == 1);
        // A chat's notification id is chat.hashCode(), so a later notification for the same chat
        // replaces this one.
        Notification notification = shadowOf(notifications).getNotification(chat.hashCode());
        assertEquals("attention", notification.getChannelId());
        assertEquals("May I run git push?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(chat, open.getStringExtra("chat"));
        fromSlot(slot, 105, chat, "type", "idle", "Turn finished");
        // The turn end replaces the attention notification under the same id, now on the "turn"
        // channel.
        await(() -> "turn".equals(shadowOf(notifications).getNotification(chat.hashCode()).getChannelId()));
    }

    @Test
    public void b13SlotsHearWhetherTheAppIsInSight() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SlotClient slot = (SlotClient) controller.get().getContainer().jobs.slots.get(0);
        SlotService service = connectSlot(slot);
        // Every visibility change must reach both the client's stopping flag and the service's
        // restarting flag: cleared on stop, set on restart.
        controller.pause().stop();
        await(() -> !slot.stopping);
        controller.restart();
        await(() -> slot.stopping && service.restarting);
        controller.stop();
        await(() -> !slot.stopping && !service.restarting);
    }

    /** Stands in for the Android Keystore (Robolectric has none): it holds the app's key "fox_keys". */
    public static final class TestKeyStore extends KeyStoreSpi {
        /**
         * A 16-byte AES key. The key-proxy test seals KEY with this same object, so the app's
         * decryption gets the plaintext back.
         */
        static final SecretKey SECRET = new SecretKeySpec(new byte[16], "AES");

        /**
         * Only the alias fox_keys returns the key; any other alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return engineContainsAlias(alias) ? SECRET : null; }
        @Override public boolean engineContainsAlias(String alias) { return alias.equals("fox_keys"); }
        /**
         * Loading does nothing, so the store is usable without a stream.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Writes are ignored, so the single key never changes.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(List.of("fox_keys")); }
        /**
         * The size agrees with engineAliases, which lists just one alias.
         */
        @Override public int engineSize() { return 1; }
        @Override public boolean engineIsKeyEntry(String alias) { return engineContainsAlias(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
    }
}
