/*
 * Runs a login server process inside a sandbox and talks to it over loopback HTTP with Basic auth
 * built from a random per-instance password. start() prepares directories, plugin files, config
 * and snapshots, then launches the server through the proot runtime. It waits until port is set
 * and a health check passes. authorize, findOAuthMethod and completeCallback go through post() or
 * the same header against that port; while port is -1 their requests fail and they yield null or
 * false. stop() kills the process and resets port, and start() calls it before every relaunch.
 * connectedProviders reads the auth file directly, without the server.
 */
package unnamed;

import android.net.Proxy;
import android.util.Log;

import dev.fox.opencode.FoxApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonNull;

/**
 * Runs opencode's headless server inside the sandbox and drives provider
 * OAuth logins through its HTTP API.
 */
public final class OpencodeServerManager {
    public static final ServerCompanion Companion = new ServerCompanion();
    /**
     * Asset names that installBootstrapPlugins copies from bootstrap/plugins into the config
     * plugin directory.
     */
    public static final List BOOTSTRAP_PLUGIN_FILES = CollectionsKt.listOf(new String[]{"anthropic-oauth.js", "zai-auth.js"});
    public static final List PROVIDERS = CollectionsKt.listOf(new String[]{"anthropic", "openai", "google", "zai", "xai"});
    /**
     * Current server process; it is null before start() and after stop(), and it is only written
     * while holding the instance lock.
     */
    public Process process;
    public final FoxApp app;
    /**
     * Volatile so that the request methods, which read it without locking, see the latest value;
     * it is -1 whenever the port is not known.
     */
    public volatile int port;
    /**
     * 32 random bytes encoded as URL-safe Base64 without padding, which gives 43 characters. The
     * server receives it in its environment, and authHeader() sends it back on every request.
     */
    public final String password;
    // Client without a timeout, used for the OAuth callback.
    public final OkHttpClient untimedClient;
    /**
     * Client with a 60-second read timeout, used for authorize, the method listing and health
     * polling.
     */
    public final OkHttpClient client;

    public OpencodeServerManager(FoxApp app) {
        this.app = app;
        // Remains -1 until a launched server's port is learned; the request methods build their
        // URLs from this value.
        this.port = -1;
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        this.password = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        OkHttpClient.Builder builder = app.getScope().newBuilder();
        // A zero read timeout disables the limit in OkHttp, so a callback request can wait as long
        // as the server keeps it open.
        builder.readTimeout(0L, TimeUnit.SECONDS);
        this.untimedClient = builder.build();
        OkHttpClient.Builder builder2 = app.getScope().newBuilder();
        builder2.readTimeout(60L, TimeUnit.SECONDS);
        this.client = builder2.build();
    }

    // Forwards the host's proxy (if one is configured) into the sandbox;
    // loopback traffic stays off the proxy.
    public static Map proxyEnvironment() {
        String host = Proxy.getDefaultHost();
        if (host != null) {
            int pt = Proxy.getDefaultPort();
            if (!StringsKt.isBlank(host) && pt > 0) {
                String url = "http://" + host + ':' + pt;
                return MapsKt.mapOf(new Pair[]{
                        new Pair("http_proxy", url),
                        new Pair("https_proxy", url),
                        new Pair("HTTP_PROXY", url),
                        new Pair("HTTPS_PROXY", url),
                        new Pair("no_proxy", "127.0.0.1,localhost")});
            }
        }
        // An empty map lets callers always call putAll, which then leaves the environment
        // unchanged.
        return MapsKt.emptyMap();
    }

    /**
     * Posts the method index to the provider's authorize endpoint and maps the JSON reply to an
     * AuthorizeResult. It returns null after reporting through ErrorReporter when the request
     * fails, the body does not parse, or there is no usable url.
     */
    public final AuthorizeResult authorize(String providerId, int methodIndex) {
        String path = "/provider/" + providerId + "/oauth/authorize";
        Map map = new LinkedHashMap<>();
        map.put("method", JsonSupport.intPrimitive(methodIndex));
        String raw = post(path, new JsonObject(map), this.client);
        JsonObject obj;
        if (raw != null) {
            Object parsed;
            try {
                // Any parse failure becomes a Failure, which is then treated the same as a missing
                // body and leads to the "empty response" branch.
                parsed = JsonSupport.jsonObject(Json.Default.parseToJsonElement(raw));
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            obj = (JsonObject) (parsed instanceof Failure ? null : parsed);
        } else {
            obj = null;
        }
        if (obj != null) {
            JsonElement urlElement = (JsonElement) obj.get("url");
            if (urlElement != null) {
                JsonPrimitive urlPrimitive = JsonSupport.jsonPrimitive(urlElement);
                String url;
                // A JSON null url counts as missing and ends in the "no url" report.
                if (urlPrimitive instanceof JsonNull) {
                    url = null;
                } else {
                    url = urlPrimitive.getContent();
                }
                if (url != null) {
                    // method defaults to "code" when it is absent or JSON null; for example, the
                    // reply {"url":"u"} gives method "code" and instructions "".
                    JsonElement methodElement = (JsonElement) obj.get("method");
                    String method;
                    if (methodElement != null) {
                        JsonPrimitive methodPrimitive = JsonSupport.jsonPrimitive(methodElement);
                        if (methodPrimitive instanceof JsonNull) {
                            method = null;
                        } else {
                            method = methodPrimitive.getContent();
                        }
                        if (method == null) {
                            method = "code";
                        }
                    } else {
                        method = "code";
                    }
                    JsonElement instructionsElement = (JsonElement) obj.get("instructions");
                    String instructions = null;
                    if (instructionsElement != null) {
                        JsonPrimitive instructionsPrimitive = JsonSupport.jsonPrimitive(instructionsElement);
                        if (!(instructionsPrimitive instanceof JsonNull)) {
                            instructions = instructionsPrimitive.getContent();
                        }
                        if (instructions == null) {
                            instructions = "";
                        }
                    } else {
                        instructions = "";
                    }
                    return new AuthorizeResult(url, method, instructions);
                }
            }
            ErrorReporter.error("authorize: no url");
            return null;
        }
        ErrorReporter.error("authorize: empty response");
        return null;
    }

    /**
     * Completes a login through the callback endpoint using the untimed client. Success is a body
     * equal to true ignoring surrounding whitespace and case, or a body containing
     * "type":"success". A failed request, a non-2xx status or any other body returns false.
     */
    public final boolean completeCallback(int methodIndex, String providerId, String code) {
        Map map = new LinkedHashMap<>();
        map.put("method", JsonSupport.intPrimitive(methodIndex));
        // A null or blank code is left out entirely, so the server receives only the method index.
        if (code != null && !StringsKt.isBlank(code)) {
            map.put("code", JsonSupport.stringPrimitive(code));
        }
        JsonObject body = new JsonObject(map);
        String raw = post("/provider/" + providerId + "/oauth/callback", body, this.untimedClient);
        if (!Intrinsics.areEqual(raw, "true")) {
            if (raw != null) {
                // For example, " TRUE\n" trims to "TRUE" and matches ignoring case; an exact
                // "true" has already succeeded above.
                String trimmed = StringsKt.trim((CharSequence) raw).toString();
                if (trimmed != null && trimmed.equalsIgnoreCase("true")) {
                    return true;
                }
            }
            // The match is case-sensitive and needs this exact spacing; "type": "success", with a
            // space, would not count.
            if (raw == null || !StringsKt.contains(raw, "\"type\":\"success\"", false)) {
                return false;
            }
        }
        return true;
    }

    // Provider ids stored in the auth file.
    public final Set connectedProviders() {
        Object result;
        try {
            if (!this.app.getPaths().authFile.exists()) {
                return EmptySet.INSTANCE;
            }
            // The result is the top-level keys of the auth file's JSON object; a read or parse
            // failure gives an empty set, just as a missing file does.
            result = JsonSupport.jsonObject(Json.Default.parseToJsonElement(FileLinks.readText(this.app.getPaths().authFile))).keySet();
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (Set) (!(result instanceof Failure) ? result : EmptySet.INSTANCE);
    }

    // Installs the antigravity auth plugin if missing and writes opencode.json,
    // listing the plugin only when it is installed.
    public final void installPlugins(File configHome) {
        // The package's package.json serves as the installed marker; it is checked before the
        // install attempt and again after it.
        File packageFile = new File(configHome, "node_modules/opencode-antigravity-auth/package.json");
        if (!packageFile.exists()) {
            Object outcome;
            try {
                LinkedHashMap baseEnv = ProcessUtil.defaultEnvironment();
                AbstractMap env = new LinkedHashMap<>(baseEnv);
                // Host proxy variables are added on top of the default environment so the install
                // runs through the same proxy as the server.
                env.putAll(proxyEnvironment());
                List command = CollectionsKt.listOf(new String[]{"bash", "-lc",
                        "cd /var/lib/agent/config/opencode && npm install --no-audit --no-fund --loglevel=error opencode-antigravity-auth@beta"});
                List bindMounts = this.app.getPaths().bindMounts();
                File rootfsDir = this.app.getPaths().rootfsDir;
                File homeDir = this.app.getPaths().homeDir;
                File tmpDir = this.app.getPaths().tmpDir;
                DownloadTask task = new DownloadTask(command, env, "/root", bindMounts, rootfsDir, null, homeDir, tmpDir);
                ContinuationLambda block = new ContinuationLambda(this, task, null, (byte) 4);
                // Blocks the calling thread until the install process ends. A nonzero exit is only
                // logged, and any exception is logged as a warning, so installPlugins carries on
                // either way.
                ProcessResult result = (ProcessResult) ComposeUtils.runBlocking(EmptyCoroutineContext.INSTANCE, block);
                Log.i("Fox.auth", "antigravity install exit=" + result.exitCode);
                outcome = result;
            } catch (Throwable e) {
                outcome = new Failure(e);
            }
            Throwable failure = Result.exceptionOrNull(outcome);
            if (failure != null) {
                Log.w("Fox.auth", "antigravity install failed: " + failure.getMessage(), null);
            }
        }
        // Checked again after the attempt, so a failed install produces a config without the
        // plugin entry.
        boolean installed = packageFile.exists();
        if (installed) {
            // Replaces the plugin's version lookup with its bundled constant.
            File versionFile = new File(configHome, "node_modules/opencode-antigravity-auth/dist/src/plugin/version.js");
            if (versionFile.exists()) {
                // Write failures are ignored here; the config file below is written regardless.
                try {
                    FileLinks.writeText(versionFile,
                            "import { getAntigravityVersion } from \"../constants.js\";\nexport async function initAntigravityVersion() { return getAntigravityVersion(); }\n");
                } catch (Throwable ignored) {
                }
            }
        }
        // Overwrites opencode.json on every call; unlike the rewrite above, a failure here is not
        // caught.
        FileLinks.writeText(new File(configHome, "opencode.json"),
                installed ? "{\"$schema\":\"https://opencode.ai/config.json\",\"plugin\":[\"opencode-antigravity-auth\"]}"
                        : "{\"$schema\":\"https://opencode.ai/config.json\"}");
    }

    // Starts the server unless it is already running, then waits for it to
    // report its port and pass the health check.
    public final void start() {
        // Any Throwable, including checked IOException and InterruptedException, leaves through
        // sneakyThrow unchanged, although start() declares no exceptions.
        try {
            // The whole startup holds the instance lock, which stop() also takes, so concurrent
            // start calls run one after another and a later call returns early if an earlier one
            // succeeded.
            synchronized (this) {
                Process current = this.process;
                // Running means a live process and a known port; a live process with port -1 is
                // stopped and launched again.
                boolean running = current != null && current.isAlive() && this.port > 0;
                if (running) {
                    return;
                }
                // Clears any leftover process and resets port to -1, which the wait loop below
                // relies on to detect a new port.
                stop();
                for (File dir : (List<File>) CollectionsKt.listOf(new File[]{app.getPaths().agentDir, app.getPaths().configDir,
                        app.getPaths().dataDir, app.getPaths().stateDir, app.getPaths().cacheDir, app.getPaths().rootfsDir,
                        app.getPaths().homeDir, app.getPaths().tmpDir, app.getPaths().workspaceDir})) {
                    dir.mkdirs();
                }
                // Both calls write into the same config directory: first package.json and the
                // bundled plugins, then the npm-installed plugin and opencode.json.
                installBootstrapPlugins(new File(app.getPaths().configDir, "opencode"));
                installPlugins(new File(app.getPaths().configDir, "opencode"));
                SnapshotStore snapshots = app.getSnapshots();
                snapshots.restore(snapshots.state.latest);
                app.getSnapshots().commit();
                LinkedHashMap baseEnv = ProcessUtil.defaultEnvironment();
                LinkedHashMap env = new LinkedHashMap<>(baseEnv);
                // Paths as seen inside the sandbox; the XDG variables place the server's config,
                // data, state and cache under /var/lib/agent.
                env.put("XDG_CONFIG_HOME", "/var/lib/agent/config");
                env.put("XDG_DATA_HOME", "/var/lib/agent/data");
                env.put("XDG_STATE_HOME", "/var/lib/agent/state");
                env.put("XDG_CACHE_HOME", "/var/lib/agent/cache");
                env.put("OPENCODE_SERVER_PASSWORD", password);
                env.put("OPENCODE_DISABLE_AUTOUPDATE", "1");
                env.put("OPENCODE_DISABLE_MODELS_FETCH", "1");
                env.put("OPENCODE_HEADLESS", "1");
                env.putAll(proxyEnvironment());
                // --port 0 leaves the port choice to the server, which is why the port has to be
                // learned from its output.
                List command = CollectionsKt.listOf(new String[]{"/opt/opencode/1.18.34/opencode", "serve", "--hostname", "127.0.0.1",
                        "--port", "0", "--mdns=false", "--log-level", "WARN"});
                List bindMounts = app.getPaths().bindMounts();
                File rootfsDir = app.getPaths().rootfsDir;
                File homeDir = app.getPaths().homeDir;
                File tmpDir = app.getPaths().tmpDir;
                DownloadTask task = new DownloadTask(command, env, "/root", bindMounts, rootfsDir, null, homeDir, tmpDir);
                ProotLauncher proot = app.runtime;
                // The runtime must already be initialized; otherwise this throws, and the throw
                // null line is never reached.
                if (proot == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("proot");
                    throw null;
                }
                Process started = proot.createProcess(task);
                // Stored before any waiting so that stop() can destroy the process on any failure
                // below.
                this.process = started;
                Regex listening = new Regex("^opencode server listening on http://([^:]+):(\\d+)");
                Object lock = new Object();
                InputStream inputStream = started.getInputStream();
                ActionLambda onLine = new ActionLambda(listening, lock, this, (byte) 2);
                // Each stream is drained on its own started thread, so neither pipe fills up and
                // stalls the server. Only stdout goes to the handler that holds the pattern, the
                // lock and this manager.
                ThreadsKt.thread(true, false, null, "auth-out", -1, new StreamDrainer(inputStream, onLine, (byte) 11));
                InputStream errorStream = started.getErrorStream();
                StatusHolder onError = new StatusHolder((byte) 22);
                ThreadsKt.thread(true, false, null, "auth-err", -1, new StreamDrainer(errorStream, onError, (byte) 11));
                // One 90-second budget covers both the wait for the port and the health check.
                long deadline = System.currentTimeMillis() + 90000L;
                synchronized (lock) {
                    // Rechecks at least every 250 ms and stops once port is set, the process dies
                    // or the deadline passes. lock.wait needs the monitor of lock, hence the
                    // synchronized block.
                    while (this.port < 0 && started.isAlive() && System.currentTimeMillis() < deadline) {
                        lock.wait(250L);
                    }
                }
                // A port still at -1 covers both a dead process and an expired deadline.
                if (this.port < 0) {
                    stop();
                    throw new IOException("login server did not start");
                }
                try {
                    // Uses whatever remains of the same deadline; anything thrown by the health
                    // wait stops the server before it propagates.
                    waitForHealth(deadline);
                } catch (Throwable e) {
                    stop();
                    throw e;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final String authHeader() {
        Base64.Encoder encoder = Base64.getEncoder();
        // For example, password p gives "Basic " followed by the Base64 of the UTF-8 bytes of
        // "opencode:p".
        byte[] bytes = "opencode:".concat(password).getBytes(Charsets.UTF_8);
        return "Basic " + encoder.encodeToString(bytes);
    }

    // Prefers an OAuth method that is not an API key entry, then any OAuth
    // method, then the first method listed.
    public final ProviderAuthMethod findOAuthMethod(String providerId) {
        // Stays empty unless a method array is parsed, in which case the selection below returns
        // null.
        List methods = EmptyList.INSTANCE;
        Object parsed;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url("http://127.0.0.1:" + port + "/provider/auth");
            builder.header("Authorization", authHeader());
            Request request = builder.build();
            Response response = this.client.newCall(request).execute();
            try {
                if (response.isSuccessful()) {
                    // A non-2xx status gives null, which is handled the same way as a failed
                    // request.
                    parsed = JsonSupport.jsonObject(Json.Default.parseToJsonElement(response.body().string()));
                } else {
                    parsed = null;
                }
            } catch (Throwable e) {
                // closeFinally closes the response before the exception propagates; on success the
                // response is closed explicitly below.
                ExceptionUtils.closeFinally(response, e);
                throw e;
            }
            response.close();
        } catch (Throwable e) {
            parsed = new Failure(e);
        }
        JsonObject providers = (JsonObject) (parsed instanceof Failure ? null : parsed);
        if (providers != null) {
            JsonElement entry = (JsonElement) providers.get(providerId);
            if (entry != null) {
                JsonObject entryObject;
                // Two shapes are accepted for each provider: an object with a methods array, or
                // the array itself. Anything else yields no methods.
                if (entry instanceof JsonObject) {
                    entryObject = (JsonObject) entry;
                } else {
                    entryObject = null;
                }
                JsonElement methodsElement;
                JsonArray array;
                if (entryObject != null && (methodsElement = (JsonElement) entryObject.get("methods")) != null) {
                    array = JsonSupport.jsonArray(methodsElement);
                } else if (entry instanceof JsonArray) {
                    array = (JsonArray) entry;
                } else {
                    array = null;
                }
                if (array != null) {
                    ArrayList list = new ArrayList<>();
                    methods = list;
                    // index counts every array element, including skipped non-objects, so each
                    // method keeps its position in the server's array; for example, in [1,
                    // {"type":"oauth"}] that method gets index 1.
                    int index = 0;
                    for (Object item : array) {
                        int next = index + 1;
                        // Trips only if index wraps to a negative value.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        JsonElement element = (JsonElement) item;
                        JsonObject methodObject;
                        if (element instanceof JsonObject) {
                            methodObject = (JsonObject) element;
                        } else {
                            methodObject = null;
                        }
                        ProviderAuthMethod method;
                        if (methodObject == null) {
                            method = null;
                        } else {
                            JsonElement labelElement = (JsonElement) methodObject.get("label");
                            // label and type default to "" when they are missing or JSON null, so
                            // the comparisons below never see null.
                            String type = "";
                            String label;
                            if (labelElement != null) {
                                JsonPrimitive labelPrimitive = JsonSupport.jsonPrimitive(labelElement);
                                if (labelPrimitive instanceof JsonNull) {
                                    label = null;
                                } else {
                                    label = labelPrimitive.getContent();
                                }
                                if (label == null) {
                                    label = "";
                                }
                            } else {
                                label = "";
                            }
                            JsonElement typeElement = (JsonElement) methodObject.get("type");
                            if (typeElement != null) {
                                JsonPrimitive typePrimitive = JsonSupport.jsonPrimitive(typeElement);
                                String value;
                                if (typePrimitive instanceof JsonNull) {
                                    value = null;
                                } else {
                                    value = typePrimitive.getContent();
                                }
                                if (value != null) {
                                    type = value;
                                }
                            }
                            method = new ProviderAuthMethod(index, label, type);
                        }
                        if (method != null) {
                            list.add(method);
                        }
                        index = next;
                    }
                }
            }
        }
        ProviderAuthMethod found = null;
        for (Object item : methods) {
            ProviderAuthMethod candidate = (ProviderAuthMethod) item;
            // Matching ignores case: given [{label:"Enter API
            // Key",type:oauth},{label:"Browser",type:oauth}], the first pass picks Browser. If
            // only the first entry existed, the second pass would return it. If no method is
            // oauth, the first method listed is returned, and an empty list returns null.
            if (candidate.type.equals("oauth") && !StringsKt.contains(candidate.label, "api key", true)) {
                found = candidate;
                break;
            }
        }
        if (found == null) {
            for (Object item : methods) {
                if (((ProviderAuthMethod) item).type.equals("oauth")) {
                    found = (ProviderAuthMethod) item;
                    break;
                }
            }
            if (found == null) {
                found = (ProviderAuthMethod) CollectionsKt.firstOrNull(methods);
            }
            return found;
        }
        return found;
    }

    /**
     * Posts the JSON body with the auth header to the given path on the local server through the
     * chosen client. It returns the body text on a 2xx status and null on any other status or any
     * exception, such as a refused connection, a timeout or an invalid port.
     */
    public final String post(String path, JsonObject body, OkHttpClient httpClient) {
        Object result;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url("http://127.0.0.1:" + this.port + path);
            builder.header("Authorization", authHeader());
            builder.method("POST", RequestBody.create(body.toString(), MediaType.get("application/json")));
            Request request = builder.build();
            Response response = httpClient.newCall(request).execute();
            try {
                if (response.isSuccessful()) {
                    result = response.body().string();
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                ExceptionUtils.closeFinally(response, e);
                throw e;
            }
            response.close();
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return (String) (!(result instanceof Failure) ? result : null);
    }

    // Copies the bundled plugins into the config directory; unreadable assets are skipped.
    public final void installBootstrapPlugins(File configHome) {
        configHome.mkdirs();
        // A package.json with "type":"module" makes Node treat the .js files in this directory
        // tree as ES modules.
        FileLinks.writeText(new File(configHome, "package.json"), "{\"type\":\"module\"}");
        File pluginDir = new File(configHome, "plugin");
        pluginDir.mkdirs();
        for (String name : (List<String>) BOOTSTRAP_PLUGIN_FILES) {
            try {
                InputStream stream = app.getAssets().open("bootstrap/plugins/" + name);
                try {
                    // FileOutputStream truncates, so a plugin file that already exists is replaced
                    // on each start.
                    FileOutputStream out = new FileOutputStream(new File(pluginDir, name));
                    try {
                        ResultUtils.copyTo(stream, out);
                    } catch (Throwable e) {
                        // closeFinally closes the stream while the exception propagates; the
                        // ignored catch below then moves on to the next asset.
                        ExceptionUtils.closeFinally(out, e);
                        throw e;
                    }
                    out.close();
                } catch (Throwable e) {
                    ExceptionUtils.closeFinally(stream, e);
                    throw e;
                }
                stream.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Shares the instance lock with start(), so it cannot interleave with a launch. With no
     * process it only resets the fields.
     */
    public final synchronized void stop() {
        Process current = this.process;
        if (current != null) {
            ProcessUtil.destroyProcessTree(current, 9000L);
        }
        this.process = null;
        this.port = -1;
    }

    /**
     * Polls the health endpoint every 300 ms until a 200 reply whose body contains "healthy":true,
     * and returns at once on success. Request errors count as unhealthy. When the deadline passes,
     * including when it has already passed on entry, it reports through ErrorReporter.error.
     */
    public final void waitForHealth(long deadline) throws InterruptedException {
        while (System.currentTimeMillis() < deadline) {
            Object healthy;
            try {
                Request.Builder builder = new Request.Builder();
                builder.url("http://127.0.0.1:" + port + "/global/health");
                builder.header("Authorization", authHeader());
                Request request = builder.build();
                Response response = this.client.newCall(request).execute();
                boolean ok;
                try {
                    // The body check is case-sensitive and needs this exact spacing.
                    ok = response.code() == 200 && StringsKt.contains(response.body().string(), "\"healthy\":true", false);
                } catch (Throwable e) {
                    ExceptionUtils.closeFinally(response, e);
                    throw e;
                }
                response.close();
                healthy = ok;
            } catch (Throwable e) {
                healthy = new Failure(e);
            }
            if (healthy instanceof Failure) {
                healthy = Boolean.FALSE;
            }
            if ((Boolean) healthy) {
                return;
            }
            Thread.sleep(300L);
        }
        ErrorReporter.error("login server not healthy");
    }

    /**
     * Erased generics let a checked Throwable be thrown without a declaration; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
