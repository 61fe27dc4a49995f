/*
 * Runnable whose kind byte chooses one of three background jobs. Kind 0 starts an action mode on a
 * view and closes the session if none starts. Kind 1 loads emoji font metadata on a supplied
 * executor. Any other kind boots a chat runtime server process. It waits for the previous runtime
 * to stop, builds providers, proxy, config and environment, launches the process, waits for its
 * ready line and health, then reports ready to the host. checkNotStopped calls between steps, plus
 * two locked checks of stopRequested, let a stop end the startup at set points.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import dev.fox.opencode.models.ByokProvider;
import dev.fox.opencode.models.CommandStore;
import dev.fox.opencode.models.McpStore;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonObject;

public final class DispatchTask implements Runnable {
    public final byte kind;
    public final Object p1;
    public final Object p2;
    public final Object p3;

    public DispatchTask(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.p1 = first;
        this.p2 = second;
        this.p3 = third;
    }

    /**
     * Every throwable, checked or not, is rethrown through sneakyThrow, so await and wait can be
     * called inside run, which declares no exceptions.
     */
    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    ActionModeController controller = (ActionModeController) this.p1;
                    ToolbarCallback callback = (ToolbarCallback) this.p2;
                    ToolbarSession session = (ToolbarSession) this.p3;
                    controller.actionMode = controller.view.startActionMode(new ActionModeCallbackAdapter(callback), 1);
                    // A null action mode means none was started, so the session is closed rather
                    // than left open.
                    if (controller.actionMode == null) {
                        session.close();
                    }
                    break;
                case 1:
                    FileChecksum loaderSource = (FileChecksum) this.p1;
                    ArgumentChecks loaderCallback = (ArgumentChecks) this.p2;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.p3;
                    try {
                        // Any failure, including a device with no font provider, reaches the catch
                        // below. The catch reports it and shuts the executor down.
                        FontLoaderHolder loaderHolder = Coroutines.createFontLoader((Context) loaderSource.context);
                        if (loaderHolder == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontMetadataLoader loader = (FontMetadataLoader) loaderHolder.loader;
                        // The executor is set under the loader's lock before load is called, so
                        // the loader holds this pool before any loading begins.
                        synchronized (loader.lock) {
                            loader.executor = threadPoolExecutor;
                        }
                        loaderHolder.loader.load(new LoadCallback(loaderCallback, threadPoolExecutor));
                    } catch (Throwable e) {
                        loaderCallback.onLoadFailed(e);
                        threadPoolExecutor.shutdown();
                    }
                    break;
                default:
                    ChatRuntime chatRuntime = (ChatRuntime) this.p1;
                    ChatRuntime chatRuntime2 = (ChatRuntime) this.p2;
                    SlotService slotService = (SlotService) this.p3;
                    // Waits at most 60000 ms for the previous runtime's latch; on timeout it only
                    // logs a warning and carries on with the new start.
                    if (chatRuntime != null && !chatRuntime.stoppedLatch.await(60000L, TimeUnit.MILLISECONDS)) {
                        Log.w("Fox.slot", "previous runtime " + chatRuntime.chatId + " did not stop in time", null);
                    }
                    // A stop requested before startup began is reported to the slot service as
                    // stopped, and none of the start steps run.
                    if (chatRuntime2.stopRequested) {
                        RuntimeHost.report(slotService, chatRuntime2, "stopped");
                    } else {
                        RuntimeHost.report(chatRuntime2.host, chatRuntime2, "starting");
                        try {
                            chatRuntime2.prepareWorkspace();
                            chatRuntime2.checkNotStopped();
                            chatRuntime2.initGit();
                            chatRuntime2.checkNotStopped();
                            // Fresh random tokens of size 24 and 32 are made on each start for the
                            // proxy secret and the server password.
                            String proxySecret = TokenGenerator.randomToken(24);
                            chatRuntime2.password = TokenGenerator.randomToken(32);
                            Iterable<ByokProvider> providers = new ProvidersStore(chatRuntime2.context).loadProviders();
                            ArrayList arrayList = new ArrayList();
                            for (ByokProvider byokProvider : providers) {
                                Object decrypted;
                                // A key that fails to decrypt becomes null, so that provider is
                                // left out rather than failing the whole start.
                                try {
                                    decrypted = SharedHelpers.decryptKey(byokProvider.getKeyCipher());
                                } catch (Throwable e) {
                                    decrypted = new Failure(e);
                                }
                                if (decrypted instanceof Failure) {
                                    decrypted = null;
                                }
                                String apiKey = (String) decrypted;
                                // Each entry maps the id without its byok- prefix to the base URL
                                // and key; when two ids share a stripped name, toMap keeps the
                                // later one.
                                Pair chatConfig = apiKey == null ? null : new Pair(StringsKt.removePrefix(byokProvider.getId(), "byok-"), new Provider(byokProvider.getBaseUrl(), apiKey));
                                if (chatConfig != null) {
                                    arrayList.add(chatConfig);
                                }
                            }
                            Map providerMap = MapsKt.toMap(arrayList);
                            String model = chatRuntime2.resolveModel();
                            // maps the model's reasoning level onto the proxy's effort level
                            String effort = "low";
                            if (model != null) {
                                // Each hash case is confirmed with equals, so only the exact
                                // strings medium, high and xhigh change the effort, and null or
                                // any other model keeps low. For example, xhigh yields max and
                                // medium yields high.
                                switch (model.hashCode()) {
                                    case -1078030475:
                                        if (model.equals("medium")) {
                                            effort = "high";
                                            break;
                                        }
                                        break;
                                    case 3202466:
                                        if (model.equals("high")) {
                                            effort = "high";
                                            break;
                                        }
                                        break;
                                    case 114024986:
                                        if (model.equals("xhigh")) {
                                            effort = "max";
                                            break;
                                        }
                                        break;
                                }
                            }
                            ProxyServer proxy = null;
                            // The proxy and its accept thread start only when at least one key
                            // decrypted; otherwise proxy stays null and the config gets port 0.
                            if (!providerMap.isEmpty()) {
                                proxy = new ProxyServer(providerMap, proxySecret, effort);
                                ThreadsKt.thread(true, false, null, "byok-accept", -1, new SwitchTask(proxy, (byte) 9));
                            }
                            chatRuntime2.proxy = proxy;
                            ChatDirs layout = chatRuntime2.layout;
                            ArrayList arrayList2 = new ArrayList();
                            // Only providers whose keys decrypted, the ones present in
                            // providerMap, are passed into the config.
                            for (Object obj : providers) {
                                if (providerMap.containsKey(StringsKt.removePrefix(((ByokProvider) obj).getId(), "byok-"))) {
                                    arrayList2.add(obj);
                                }
                            }
                            ProxyServer currentProxy = chatRuntime2.proxy;
                            JsonObject configJson = RuntimeSupport.buildConfig(layout, arrayList2, currentProxy != null ? currentProxy.serverSocket.getLocalPort() : 0, proxySecret, chatRuntime2.modelId, model, chatRuntime2.availableProviders(), new McpStore(chatRuntime2.context).buildServerMap(), new CommandStore(chatRuntime2.context).buildCommandMap());
                            JsonObject bootConfigJson = RuntimeSupport.buildBootConfig(chatRuntime2.layout);
                            LinkedHashMap baseEnvironment = RuntimeSupport.buildEnvironment(chatRuntime2.layout, chatRuntime2.slot, chatRuntime2.password, configJson.toString(), bootConfigJson.toString(), chatRuntime2.autoStart, ChatRuntime.sharedEnvironment());
                            // The environment is copied into a new map before the token entries
                            // below are added.
                            LinkedHashMap linkedHashMap = new LinkedHashMap(baseEnvironment);
                            String githubToken = new FileChecksum(chatRuntime2.context, (byte) 16).readGithubToken();
                            // With a GitHub token present, it is exported under both GH_TOKEN and
                            // GITHUB_TOKEN.
                            if (githubToken != null) {
                                linkedHashMap.put("GH_TOKEN", githubToken);
                                linkedHashMap.put("GITHUB_TOKEN", githubToken);
                            }
                            // The capability bridge starts when either flag is set and gets a
                            // screen callback only with screen control. Its port and a fresh token
                            // are exported to the process.
                            if (chatRuntime2.phoneCapabilities || chatRuntime2.screenControl) {
                                String capToken = TokenGenerator.randomToken(24);
                                RuntimeEvents screenCallback = chatRuntime2.screenControl ? new RuntimeEvents(chatRuntime2, (byte) 5) : null;
                                CapabilityBridge bridge = new CapabilityBridge(chatRuntime2.context, capToken, chatRuntime2.chatId, chatRuntime2.screenControl, screenCallback);
                                bridge.start();
                                chatRuntime2.capabilities = bridge;
                                linkedHashMap.put("FOX_CAP_PORT", String.valueOf(bridge.serverSocket.getLocalPort()));
                                linkedHashMap.put("FOX_CAP_TOKEN", capToken);
                            }
                            ArrayList arrayList3 = new ArrayList(chatRuntime2.layout.bindMounts());
                            // The debug keystore is mounted only for auto-start runtimes and only
                            // when the file exists.
                            if (chatRuntime2.autoStart && chatRuntime2.paths.debugKeystore.exists()) {
                                File keystore = chatRuntime2.paths.debugKeystore;
                                arrayList3.add(new Pair(keystore, "/root/.android/debug.keystore"));
                            }
                            chatRuntime2.checkNotStopped();
                            Process process = chatRuntime2.processes.createProcess(new DownloadTask(RuntimeSupport.serveCommand(), linkedHashMap, chatRuntime2.layout.workingDir(), arrayList3, null, chatRuntime2.layout.primaryDir, chatRuntime2.layout.secondaryDir, chatRuntime2.layout.extraDir, 16));
                            // stopRequested is checked under the lock right after creation. Either
                            // serverProcess is recorded, or the new process is destroyed here with
                            // a 3000 ms limit and the start is cancelled.
                            synchronized (chatRuntime2.lock) {
                                if (chatRuntime2.stopRequested) {
                                    ProcessUtil.destroyProcessTree(process, 3000L);
                                    throw new StartCancelled();
                                }
                                chatRuntime2.serverProcess = process;
                            }
                            // The stdout handler receives this pattern and the lock; group 1
                            // captures the host and group 2 the port of the listening line.
                            Regex readyPattern = new Regex("^opencode server listening on http://([^:]+):(\\d+)");
                            Object readyLock = new Object();
                            InputStream inputStream = process.getInputStream();
                            inputStream.getClass();
                            ThreadsKt.thread(true, false, null, "serve-out-" + chatRuntime2.slot, -1, new StreamDrainer(inputStream, new ActionLambda(chatRuntime2, readyPattern, readyLock, (byte) 6), (byte) 11));
                            InputStream errorStream = process.getErrorStream();
                            errorStream.getClass();
                            ThreadsKt.thread(true, false, null, "serve-err-" + chatRuntime2.slot, -1, new StreamDrainer(errorStream, new ErrorOutputHandler(chatRuntime2, (byte) 0), (byte) 11));
                            long deadline = System.currentTimeMillis() + 180000;
                            // waits until the output reader reports the server port
                            synchronized (readyLock) {
                                // The loop ends when a port is known, the process dies, a stop is
                                // requested or 180000 ms pass. The 250 ms wait bound rechecks
                                // those conditions even without a notify.
                                while (chatRuntime2.port < 0 && process.isAlive() && !chatRuntime2.stopRequested && System.currentTimeMillis() < deadline) {
                                    readyLock.wait(250L);
                                }
                            }
                            chatRuntime2.checkNotStopped();
                            // A port still below zero means the wait ended without a ready line,
                            // and the error carries the recent output.
                            if (chatRuntime2.port < 0) {
                                throw new IllegalStateException("serve did not start: " + chatRuntime2.recentOutput());
                            }
                            chatRuntime2.waitForHealth();
                            chatRuntime2.checkNotStopped();
                            // The waiter thread starts only after health passes; then the event
                            // stream opens and busySince is stamped.
                            ThreadsKt.thread(true, false, null, "serve-wait-" + chatRuntime2.slot, -1, new TaskRunner(chatRuntime2, process, (byte) 13));
                            chatRuntime2.startEventStream();
                            chatRuntime2.busySince = System.currentTimeMillis();
                            // A final locked check keeps ready from being reported after a stop
                            // that raced with the last steps.
                            synchronized (chatRuntime2.lock) {
                                if (chatRuntime2.stopRequested) {
                                    throw new StartCancelled();
                                }
                                RuntimeHost.report(chatRuntime2.host, chatRuntime2, "ready");
                            }
                        } catch (StartCancelled cancelled) {
                            // Cancellation by stop only logs and tears down; no failed state is
                            // reported.
                            Log.i("Fox.runtime", "start of " + chatRuntime2.chatId + " cancelled by stop");
                            chatRuntime2.teardown();
                        } catch (Throwable e) {
                            Log.e("Fox.runtime", "start failed for " + chatRuntime2.chatId, e);
                            // stopRequested is set before teardown and its earlier value is kept.
                            // Failed is reported, the latch released and stopped set only when no
                            // stop was already requested.
                            boolean stopRequested = chatRuntime2.stopRequested;
                            chatRuntime2.stopRequested = true;
                            chatRuntime2.teardown();
                            if (!stopRequested) {
                                RuntimeHost host = chatRuntime2.host;
                                String message = e.getMessage();
                                ((SlotService) host).onRuntimeState(chatRuntime2, "failed", message == null ? e.getClass().getSimpleName() : message);
                                chatRuntime2.stoppedLatch.countDown();
                                chatRuntime2.stopped = true;
                            }
                        } finally {
                            // Whatever the outcome, started is set and auth is backed up.
                            chatRuntime2.started = true;
                            chatRuntime2.backupAuth();
                        }
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // The outer catch covers all three kinds.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as InterruptedException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is and no return value
        // is ever produced.
        throw (T) thrown;
    }
}
