package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import dev.fox.opencode.models.GitHubConfig;

import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One chat's agent server inside a slot process: started by DispatchTask (workspace, git, key
 * proxy, capability bridge, "opencode serve" through proot, health check, event watcher), then
 * watched until it exits or is stopped. Its state goes to the main process through the slot
 * service.
 */
public final class ChatRuntime {
    public static final Object Companion = new Object();
    /** The titles the agent server gives a new session or sub-session before it names it. */
    public static final Regex sessionTitlePattern = new Regex("^(New|Child) session - \\d{4}-\\d{2}-\\d{2}T.*");

    public final Context context;
    public final AppPaths paths;
    public final ProotLauncher processes;
    public final String chatId;
    public final int slot;
    /** Whether the optional Android SDK layer is installed (its debug keystore is bound in). */
    public final boolean autoStart;
    public final String modelId;
    public final String reasoning;
    public final boolean ultracode;
    public final boolean phoneCapabilities;
    public final boolean screenControl;
    /** The config generation (hash) the runtime was started with. */
    public final long generation;
    public final long timeoutMillis;
    public final RuntimeHost host;
    public final ChatDirs layout;
    public final String name;
    /**
     * Guards the check-and-set of the stop flags in stop, so two callers see a consistent
     * serverProcess and port.
     */
    public final Object lock = new Object();
    /**
     * Counted down once, in onStopped, so anyone waiting is released exactly when the runtime has
     * stopped.
     */
    public final CountDownLatch stoppedLatch = new CountDownLatch(1);
    /** For the event stream: no read timeout. */
    public final OkHttpClient streamClient = new OkHttpClient.Builder().readTimeout(0L, TimeUnit.MILLISECONDS).build();
    /**
     * The 30 s call timeout bounds each health poll, the session listing and each abort.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().callTimeout(30L, TimeUnit.SECONDS).build();
    /**
     * Holds at most 20 lines, trimmed by addOutput; every access synchronizes on the deque itself.
     */
    private final ArrayDeque<String> output = new ArrayDeque<>();

    public volatile boolean stopRequested;
    public volatile boolean stopping;
    public volatile boolean started;
    public volatile boolean stopped;
    public volatile boolean busy;
    public volatile long busySince;
    /**
     * Stays -1 until the server's port is known; abortSessions does nothing while it is 0 or less,
     * and teardown resets it.
     */
    public volatile int port = -1;
    public volatile String password;
    /** The session id of the server's processes (the launcher's pid), for the memory report. */
    public volatile int sessionId;
    public volatile Process serverProcess;
    public volatile ProxyServer proxy;
    public volatile CapabilityBridge capabilities;
    public volatile EventSource pollTimer;

    public ChatRuntime(Context context, AppPaths paths, ProotLauncher processes, StorageSpaceChecker space, String chatId, int slot,
                       boolean autoStart, String modelId, String reasoning, boolean ultracode, boolean phoneCapabilities,
                       boolean screenControl, long generation, RuntimeHost host) {
        this.context = context;
        this.paths = paths;
        this.processes = processes;
        this.chatId = chatId;
        this.slot = slot;
        this.autoStart = autoStart;
        this.modelId = modelId;
        this.reasoning = reasoning;
        this.ultracode = ultracode;
        this.phoneCapabilities = phoneCapabilities;
        this.screenControl = screenControl;
        this.generation = generation;
        this.timeoutMillis = generation;
        this.host = host;
        // The chat's directories come from paths.chat; name reads, for example, slot2/abc.
        this.layout = paths.chat(chatId);
        this.name = "slot" + slot + "/" + chatId;
    }

    /** The environment every runtime starts from: the base process environment and the host's proxy. */
    public static LinkedHashMap sharedEnvironment() {
        // The defaults are copied into a new map so callers such as initGit can add keys freely;
        // putAll runs second, so proxy entries override base entries with the same name.
        LinkedHashMap env = new LinkedHashMap(ProcessUtil.defaultEnvironment());
        env.putAll(OpencodeServerManager.proxyEnvironment());
        return env;
    }

    /** Makes the chat's directories and gives it the app's current provider logins. */
    public final void prepareWorkspace() {
        // Every directory except the rootfs is created; mkdirs does nothing for directories that
        // already exist.
        for (File dir : new File[]{layout.workspace, layout.home, layout.tmp, layout.cache, layout.etc, layout.share, layout.state, layout.logs, layout.work}) {
            dir.mkdirs();
        }
        File auth = chatAuthFile();
        // The app's logins are copied in only when they exist and the chat's copy is missing or
        // older by modification time; the copy overwrites.
        if (paths.authFile.exists() && (!auth.exists() || paths.authFile.lastModified() > auth.lastModified())) {
            auth.getParentFile().mkdirs();
            FilesKt.copyTo(paths.authFile, auth, true, 8192);
        }
    }

    /** Saves logins the agent server refreshed back to the app. */
    public final void backupAuth() {
        File auth = chatAuthFile();
        // The reverse check: the chat's file wins only when it is newer or the app has none.
        // Failures are only logged, so onStopped still goes on to report.
        if (auth.exists() && (!paths.authFile.exists() || auth.lastModified() > paths.authFile.lastModified())) {
            try {
                paths.authFile.getParentFile().mkdirs();
                FilesKt.copyTo(auth, paths.authFile, true, 8192);
            } catch (Throwable e) {
                Log.w("Fox.runtime", "auth backup failed: " + e.getMessage());
            }
        }
    }

    private File chatAuthFile() {
        return new File(layout.share, "opencode/auth.json");
    }

    /** Makes the workspace a git repository, with the GitHub user name and e-mail when they are set. */
    public final void initGit() {
        // An existing repository is left alone, including its user config.
        if (new File(layout.workspace, ".git").exists()) return;
        GitHubConfig github = new FileChecksum(context, (byte) 16).load();
        StringBuilder script = new StringBuilder("git init -q");
        // The name and e-mail reach git through the FOX_GIT_* environment variables, not the
        // script text, so quotes in them cannot change the shell command.
        if (!github.getUsername().isEmpty()) script.append(" && git config user.name \"$FOX_GIT_NAME\"");
        if (!github.getEmail().isEmpty()) script.append(" && git config user.email \"$FOX_GIT_EMAIL\"");
        LinkedHashMap env = sharedEnvironment();
        env.put("FOX_GIT_NAME", github.getUsername());
        env.put("FOX_GIT_EMAIL", github.getEmail());
        try {
            // Runs under proot with the chat's bind mounts and working directory. A git that has
            // not finished after 60 s is killed with its tree, with a 2000 ms grace; any launch
            // error is only logged.
            Process git = processes.createProcess(new DownloadTask(CollectionsKt.listOf("/bin/sh", "-c", script.toString()), env, layout.workingDir(), layout.bindMounts(), null, layout.primaryDir, layout.secondaryDir, layout.extraDir));
            if (!git.waitFor(60L, TimeUnit.SECONDS)) ProcessUtil.destroyProcessTree(git, 2000L);
        } catch (Throwable e) {
            Log.w("Fox.runtime", "git init failed for " + chatId + ": " + e.getMessage());
        }
    }

    public final void checkNotStopped() {
        // Throws StartCancelled once stop has set stopRequested; waitForHealth calls it before
        // every poll.
        if (stopRequested) throw new StartCancelled();
    }

    /** The reasoning level the chat asked for, or null for the default. */
    public final String resolveModel() {
        return reasoning;
    }

    /** The providers the app is logged in to (the keys of its auth.json). */
    public final Set availableProviders() {
        try {
            // A missing file, bad JSON or a non-object top level all give an empty set.
            return ((JsonObject) Json.Default.parseToJsonElement(FilesKt.readText(paths.authFile, Charsets.UTF_8))).keySet();
        } catch (Throwable e) {
            return Collections.emptySet();
        }
    }

    public final void addOutput(String line) {
        synchronized (output) {
            output.addLast(line);
            // Adding a 21st line drops the oldest, so the newest 20 remain.
            if (output.size() > 20) output.removeFirst();
        }
    }

    public final String recentOutput() {
        synchronized (output) {
            return String.join("\n", output);
        }
    }

    private Request.Builder request(String path) {
        String credentials = Base64.getEncoder().encodeToString(("opencode:" + password).getBytes(Charsets.UTF_8));
        return new Request.Builder().url("http://127.0.0.1:" + port + path).header("Authorization", "Basic " + credentials);
    }

    /** Waits up to 60 s for the server to report itself healthy. */
    public final void waitForHealth() throws InterruptedException {
        Process process = serverProcess;
        // The server process's id is recorded before polling starts.
        if (process != null) sessionId = pidOf(process);
        long deadline = System.currentTimeMillis() + 60000L;
        // The loop polls every 300 ms, about 200 tries in 60 s. Only a 200 answer whose body
        // contains "healthy":true, written without spaces, counts; request errors are ignored. A
        // timeout throws with the recent output.
        while (System.currentTimeMillis() < deadline) {
            checkNotStopped();
            try (Response response = client.newCall(request("/global/health").build()).execute()) {
                if (response.code() == 200 && response.body().string().contains("\"healthy\":true")) return;
            } catch (Exception ignored) {
            }
            Thread.sleep(300L);
        }
        throw new IllegalStateException("server not healthy: " + recentOutput());
    }

    private static int pidOf(Process process) {
        try {
            // When pid() throws, the id is parsed from the process's toString, so pid=4321 gives
            // 4321; if there is no match, the result is 0.
            return (int) process.pid();
        } catch (Throwable e) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("pid=(\\d+)").matcher(process.toString());
            return m.find() ? Integer.parseInt(m.group(1)) : 0;
        }
    }

    /** Watches the server's event stream on its own thread (TaskRunner 14). */
    public final void startEventStream() {
        // The thread starts at once and is not a daemon; TaskRunner kind 14 gets this runtime and
        // the authenticated /event request.
        ThreadsKt.thread(true, false, null, "serve-events-" + slot, -1, new TaskRunner(this, request("/event").build(), (byte) 14));
    }

    /** Aborts every session of the server (the notification's Stop). */
    public final void abortSessions() {
        // Before the port is known there is no server to ask.
        if (port <= 0) return;
        try (Response response = client.newCall(request("/session").build()).execute()) {
            // Lists the sessions, then POSTs an empty body to each one's abort path and closes the
            // response. Any error ends the loop, so later sessions are not aborted, and is only
            // logged.
            for (JsonElement session : (JsonArray) Json.Default.parseToJsonElement(response.body().string())) {
                String id = JsonElementKt.getJsonPrimitive(((JsonObject) session).get("id")).getContent();
                client.newCall(request("/session/" + id + "/abort").post(RequestBody.create(new byte[0], null)).build()).execute().close();
            }
        } catch (Throwable e) {
            Log.w("Fox.runtime", "abort failed for " + chatId + ": " + e.getMessage());
        }
    }

    /** Closes the event stream, the proxy and the bridge, and ends the server's processes. */
    public final void teardown() {
        // Each volatile field is read once into a local so a concurrent write cannot swap it
        // between the null check and its use.
        EventSource events = pollTimer;
        if (events != null) events.cancel();
        ProxyServer proxy = this.proxy;
        if (proxy != null) {
            // The closed flag is set before the socket is closed and the executor shut down;
            // errors from closing are ignored.
            proxy.closed = true;
            try {
                proxy.serverSocket.close();
            } catch (Throwable ignored) {
            }
            proxy.executor.shutdownNow();
        }
        CapabilityBridge bridge = capabilities;
        if (bridge != null) {
            bridge.closed = true;
            try {
                bridge.serverSocket.close();
            } catch (Throwable ignored) {
            }
            bridge.executor.shutdownNow();
        }
        Process process = serverProcess;
        // The server's process tree gets a 3000 ms grace before it is destroyed.
        if (process != null) ProcessUtil.destroyProcessTree(process, 3000L);
        // Resetting port makes later abortSessions calls no-ops.
        busy = false;
        port = -1;
    }

    public final void stop() {
        boolean watched;
        synchronized (lock) {
            // Once onStopped has run, stop returns without reporting again.
            if (stopped) return;
            stopRequested = true;
            stopping = true;
            // Once the server runs, its exit watcher reports the stop; before that, this does.
            watched = serverProcess != null && port > 0;
        }
        // "stopping" is reported before teardown begins.
        RuntimeHost.report(host, this, "stopping");
        teardown();
        // When no exit watcher is running, stop reports the stop itself.
        if (!watched) onStopped();
    }

    /**
     * Synchronized on the instance rather than on lock; the stopped check lets it run once. It
     * backs up the logins, reports "stopped" and releases the latch, in that order.
     */
    public final synchronized void onStopped() {
        if (stopped) return;
        stopped = true;
        backupAuth();
        RuntimeHost.report(host, this, "stopped");
        stoppedLatch.countDown();
    }
}
