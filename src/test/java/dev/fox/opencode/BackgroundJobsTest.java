package dev.fox.opencode;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.sun.net.httpserver.HttpServer;

import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;
import dev.fox.opencode.slot.Slot0Service;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowStatFs;

import unnamed.AccountsRoute;
import unnamed.ComposeView;
import unnamed.HomeRoute;
import unnamed.ModelEntry;
import unnamed.ModelRepository;
import unnamed.SlotClient;
import unnamed.SlotService;
import unnamed.UpdateEvent;

/** The background jobs of the main and the slot processes, driven from the app's start: a code sign-in's completion, key proxy, model catalog, update check, notifications, visibility. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private static final String KEY = "sk-test-0123456789";
    private final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** A local server on port 0 answering these paths (others 404); each request it gets is kept as "METHOD path auth body". */
    private String serve(Map<String, String> answers) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] answer = answers.getOrDefault(path, "").getBytes(UTF_8);
            exchange.sendResponseHeaders(answers.containsKey(path) ? 200 : 404, answer.length == 0 ? -1 : answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Waits (idling the main looper) until the condition holds: the jobs run on other threads. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(Start.poll(done, 10000));
    }

    /** The slot service of slot 0, connected to the container's slot client as binding it connects them. */
    private static SlotService connectSlot(SlotClient slot) {
        SlotService service = Robolectric.buildService(Slot0Service.class).create().get();
        slot.serviceMessenger = new Messenger(service.onBind(new Intent()));
        return service;
    }

    @Test
    public void b5KeyProxyTakesTheAgentsRequestUpstreamWithTheProvidersKey() throws Exception {
        MainActivity activity = Start.launch();
        Start.install(activity);
        ModelRepository repo = activity.getContainer();
        String base = serve(Map.of("/nvidia.com/v1/chat/completions", "{\"choices\":[],\"echo\":\"" + KEY + "\"}"));
        if (Security.getProvider("FoxTestKeys") == null) {
            Security.addProvider(new Provider("FoxTestKeys", "1", "Android Keystore stand-in") {{ put("KeyStore.AndroidKeyStore", TestKeyStore.class.getName()); }});
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, TestKeyStore.SECRET, new GCMParameterSpec(128, new byte[12]));
        byte[] sealed = cipher.doFinal(KEY.getBytes(UTF_8));
        byte[] stored = new byte[12 + sealed.length];
        System.arraycopy(sealed, 0, stored, 12, sealed.length);
        // An NVIDIA endpoint (its base URL names nvidia.com), so the proxy also sets the chat's reasoning effort.
        repo.providersStore.saveProviders(new ArrayList<>(List.of(new ByokProvider("byok-7", "NIM", base + "/nvidia.com/v1",
                Base64.getEncoder().encodeToString(stored), List.of(new ByokModel("moonshotai/kimi-k2", "Kimi", false, 0, 0))))));
        SlotClient slot = (SlotClient) repo.jobs.slots.get(0);
        SlotService service = connectSlot(slot);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                slot.startTurn("chat1", false, "byok-7/moonshotai/kimi-k2", "medium", false, false, false, 600000L, 1L, cont));
        await(() -> slot._state.getValue().phase.equals("ready"));

        // The agent server (its stand-in, run through the proot stand-in in the installed rootfs) answers with the config it was given.
        OkHttpClient client = new OkHttpClient();
        JsonObject config;
        try (Response response = client.newCall(new Request.Builder().url("http://127.0.0.1:" + slot._state.getValue().port + "/config")
                .header("Authorization", okhttp3.Credentials.basic("opencode", slot._state.getValue().password)).build()).execute()) {
            config = (JsonObject) Json.Default.parseToJsonElement(response.body().string());
        }
        JsonObject options = JsonElementKt.getJsonObject(((JsonObject) ((JsonObject) config.get("provider")).get("byok-7")).get("options"));
        // The key provider's model is listed for the agent with its tool calls, text input and limits.
        JsonObject kimi = (JsonObject) ((JsonObject) ((JsonObject) ((JsonObject) config.get("provider")).get("byok-7")).get("models")).get("moonshotai/kimi-k2");
        assertEquals("{\"name\":\"Kimi\",\"tool_call\":true,\"attachment\":false,\"modalities\":{\"input\":[\"text\"],\"output\":[\"text\"]},"
                + "\"limit\":{\"context\":0,\"output\":0}}", kimi.toString());
        String url = JsonElementKt.getJsonPrimitive(options.get("baseURL")).getContent() + "/chat/completions";
        String token = JsonElementKt.getJsonPrimitive(options.get("apiKey")).getContent();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/p/7/v1/chat/completions"));
        RequestBody body = RequestBody.create("{\"model\":\"moonshotai/kimi-k2\",\"reasoning_effort\":\"low\",\"messages\":[]}", MediaType.get("application/json"));
        try (Response response = client.newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + token).post(body).build()).execute()) {
            assertEquals(200, response.code());
            assertEquals("{\"choices\":[],\"echo\":\"***\"}", response.body().string());
        }
        assertTrue(received.toString(), received.contains("POST /nvidia.com/v1/chat/completions Bearer " + KEY
                + " {\"model\":\"moonshotai/kimi-k2\",\"messages\":[],\"reasoning_effort\":\"high\"}"));
        try (Response response = client.newCall(new Request.Builder().url(url).header("Authorization", "Bearer " + KEY).post(body).build()).execute()) {
            assertEquals(401, response.code());
        }

        slot.stop("chat1");
        await(() -> slot._state.getValue().phase.equals("stopped") && service.runtime.proxy.serverSocket.isClosed());
    }

    /** A1: a code sign-in: Connect asks the login server for the provider's page, and the code pasted into the dialog (trimmed) finishes it. */
    @Test
    public void a1CodeSignInFinishesWithThePastedCode() throws Exception {
        MainActivity activity = Start.launch();
        ModelRepository repo = activity.getContainer();
        serve(Map.of("/global/health", "{\"healthy\":true}",
                "/provider/auth", "{\"anthropic\":{\"methods\":[{\"label\":\"Claude Pro/Max\",\"type\":\"oauth\"}]}}",
                "/provider/anthropic/oauth/authorize", "{\"url\":\"https://claude.example/oauth\",\"method\":\"code\",\"instructions\":\"\"}",
                "/provider/anthropic/oauth/callback", "true"));
        // The login server can't run here: a script in the launcher's place prints its listening line with the local
        // server's port and runs until its input is closed.
        repo.app.getApplicationInfo().nativeLibraryDir = new File(repo.app.getFilesDir().getParentFile(), "lib").getPath();
        File launcher = new File(repo.app.getPaths().nativeLibDir(), "libchatinit.so");
        launcher.getParentFile().mkdirs();
        Files.writeString(launcher.toPath(), "#!/bin/sh\ncase \"$*\" in *\" serve \"*) echo \"opencode server listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "\"; read line;; esac\n");
        assertTrue(launcher.setExecutable(true));

        activity.navStack.add(AccountsRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        screen.click(activity.getString(R.string.acc_connect));
        await(() -> screen.dump().contains(activity.getString(R.string.acc_code_label)));
        screen.type(activity.getString(R.string.acc_code_label), "  4711-abc  ");
        screen.click(activity.getString(R.string.acc_finish));
        await(() -> !screen.dump().contains(activity.getString(R.string.acc_code_label)));
        assertTrue(received.toString(), received.stream().anyMatch(r -> r.startsWith("POST /provider/anthropic/oauth/callback ")
                && r.endsWith(" {\"method\":0,\"code\":\"4711-abc\"}")));
    }

    @Test
    public void b8CatalogIsCopiedAndListsConnectedAndOwnKeyModels() throws Exception {
        ModelRepository repo = Start.launch().getContainer();
        assertTrue(new File(repo.app.getPaths().cacheDir, "models.json").length() > 0);
        File auth = repo.app.getPaths().authFile;
        auth.getParentFile().mkdirs();
        Files.writeString(auth.toPath(), "{\"anthropic\":{\"type\":\"api\",\"key\":\"x\"},\"opencode\":{\"type\":\"api\",\"key\":\"y\"}}");
        repo.providersStore.saveProviders(new ArrayList<>(List.of(new ByokProvider("byok-1", "Mine", "https://llm.example/v1", "",
                List.of(new ByokModel("m1", "M1", true, 8000, 1000))))));
        List<String> keys = new ArrayList<>();
        for (Object model : repo.listAllModels()) keys.add(((ModelEntry) model).getKey());
        assertEquals(List.of("opencode/big-pickle", "anthropic/claude-new", "byok-1/m1"), keys);
        ModelEntry claude = (ModelEntry) repo.listAllModels().get(1);
        assertEquals(List.of("Claude New", true, 400000L, 64000L), List.of(claude.name, claude.attachment, claude.context, claude.output));
    }

    @Test
    public void b9UpdateCheckOffersTheFeedsNewerRelease() throws Exception {
        MainActivity activity = Start.launch();
        ModelRepository repo = activity.getContainer();
        String base = serve(Map.of("/release.json", "{\"version\":\"2.0\",\"versionCode\":200,\"notes\":\"Faster chats\",\"url\":\"http://127.0.0.1:9/a.apk\",\"sha256\":\"00\"}"));
        SharedPreferences prefs = (SharedPreferences) repo.prefs.prefs;
        prefs.edit().putString("updateUrl", base + "/release.json").commit();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repo.sessionStore.checkForUpdate(cont));
        assertEquals(200L, ((UpdateEvent) repo.sessionStore.getUpdateFlow().getValue()).info.versionCode);
        assertTrue(prefs.getLong("updateLastCheck", 0) > 0);
        activity.navStack.add(HomeRoute.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        assertTrue(screen.dump(), screen.dump().contains("Faster chats"));
    }

    /** A message from the slot service to its client: 105 when a chat's turn ends or needs an answer, 103 a state. */
    private static void fromSlot(SlotClient slot, int what, String chat, String key, String value, String text) throws Exception {
        Message message = Message.obtain(null, what);
        Bundle data = new Bundle();
        data.putString("chat", chat);
        data.putString(key, value);
        data.putString("text", text);
        message.setData(data);
        slot.getReplyMessenger().send(message);
    }

    @Test
    public void b12ChatEventsOutOfSightAreNotifiedAndOpenTheChat() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ModelRepository repo = controller.get().getContainer();
        ShadowStatFs.registerStats(repo.app.getPaths().dataDir, 1 << 22, 1 << 21, 1 << 21);
        String chat = repo.chatManager.createChat().getId();
        SlotClient slot = (SlotClient) repo.jobs.slots.get(0);
        NotificationManager notifications = repo.app.getSystemService(NotificationManager.class);
        fromSlot(slot, 105, chat, "type", "idle", "In sight: not notified");
        fromSlot(slot, 103, chat, "state", "failed", null);
        await(() -> slot._state.getValue().phase.equals("failed"));
        controller.pause().stop();
        fromSlot(slot, 105, chat, "type", "attention", "May I run git push?");
        await(() -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getNotification(chat.hashCode());
        assertEquals("attention", notification.getChannelId());
        assertEquals("May I run git push?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(chat, open.getStringExtra("chat"));
        fromSlot(slot, 105, chat, "type", "idle", "Turn finished");
        await(() -> "turn".equals(shadowOf(notifications).getNotification(chat.hashCode()).getChannelId()));
    }

    @Test
    public void b13SlotsHearWhetherTheAppIsInSight() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SlotClient slot = (SlotClient) controller.get().getContainer().jobs.slots.get(0);
        SlotService service = connectSlot(slot);
        controller.pause().stop();
        await(() -> !slot.stopping);
        controller.restart();
        await(() -> slot.stopping && service.restarting);
        controller.stop();
        await(() -> !slot.stopping && !service.restarting);
    }

    /** Stands in for the Android Keystore (Robolectric has none): it holds the app's key "fox_keys". */
    public static final class TestKeyStore extends KeyStoreSpi {
        static final SecretKey SECRET = new SecretKeySpec(new byte[16], "AES");

        @Override public Key engineGetKey(String alias, char[] password) { return engineContainsAlias(alias) ? SECRET : null; }
        @Override public boolean engineContainsAlias(String alias) { return alias.equals("fox_keys"); }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(List.of("fox_keys")); }
        @Override public int engineSize() { return 1; }
        @Override public boolean engineIsKeyEntry(String alias) { return engineContainsAlias(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
    }
}
