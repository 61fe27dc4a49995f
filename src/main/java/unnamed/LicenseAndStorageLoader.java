/*
 * Coroutine body that does one of two jobs, chosen by the variant byte. Variant 0 downloads an SDK
 * repository XML over OkHttp, pulls out and unescapes the Android SDK license text, and stores it
 * in resultState, or stores the error message in errorState. Variant 1 builds a storage report. It
 * puts four device-level figures in resultState first, then measures the root, chat, home, temp
 * and cache directories and stores the detailed entry list in errorState. invoke copies the lambda
 * through create and runs that copy's invokeSuspend once.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;
import android.util.Log;

import dev.fox.opencode.FoxApp;
import dev.fox.opencode.R;
import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.core.BootstrapState;
import dev.fox.opencode.core.CommittedLayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.Result.Failure;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class LicenseAndStorageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create fills this with its scope argument; an instance made directly by the constructor
     * keeps it null.
     */
    public Object scope;
    /**
     * 0 selects the license download and any other value the storage report; create passes only 0
     * or 1 to the copy, so a non-zero variant becomes 1.
     */
    public final byte variant;
    public final ModelRepository dependencies;
    public final StateHolder resultState;
    public final StateHolder errorState;

    public LicenseAndStorageLoader(final ModelRepository dependencies, final StateHolder resultState, final StateHolder errorState, final Continuation continuation, final byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.dependencies = dependencies;
        this.resultState = resultState;
        this.errorState = errorState;
    }

    /**
     * Both branches do the same thing: build a bound copy through create and run its body at once
     * with Unit as the resumed result. invokeSuspend has no suspension point, so the work finishes
     * inside this call.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final byte variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final CoroutineScope scope = (CoroutineScope) p1;
        final Continuation completion = (Continuation) p2;
        switch (variant) {
            case 0: {
                ((LicenseAndStorageLoader) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((LicenseAndStorageLoader) this.create(scope, completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Builds a new instance of the same branch with the same collaborators and stores value, the
     * scope, on it; the receiver itself is left unchanged.
     */
    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        switch (this.variant) {
            case 0: {
                final StateHolder errorState = this.errorState;
                final LicenseAndStorageLoader continuation = new LicenseAndStorageLoader(this.dependencies, this.resultState, errorState, completion, (byte) 0);
                continuation.scope = value;
                return continuation;
            }
            default: {
                final StateHolder errorState = this.errorState;
                final LicenseAndStorageLoader continuation = new LicenseAndStorageLoader(this.dependencies, this.resultState, errorState, completion, (byte) 1);
                continuation.scope = value;
                return continuation;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (this.variant) {
            case 0: {
                final CoroutineScope scope = (CoroutineScope) this.scope;
                // Rethrows if the coroutine was resumed with a failure, before any request is
                // made.
                ResultUtils.throwOnFailure(result);
                final ModelRepository dependencies = this.dependencies;
                Object value;
                try {
                    final OkHttpClient client = dependencies.app.getScope();
                    final Request.Builder requestBuilder = new Request.Builder();
                    // The URL comes from the preference key "sdkRepository", or a built-in default
                    // when the key is missing; execute() below blocks until the response arrives.
                    requestBuilder.url(dependencies.prefs.prefs.getString("sdkRepository", "https://dl.google.com/android/repository/repository2-3.xml"));
                    final Request build = requestBuilder.build();
                    client.getClass();
                    final Response execute = client.newCall(build).execute();
                    try {
                        final String f = execute.body().string();
                        // Non-greedily captures the text between the opening tag of the license
                        // element whose id is android-sdk-license and the next closing license
                        // tag. [\s\S] lets the match span line breaks, and only the first such
                        // element is used.
                        final Pattern compile = Pattern.compile("<license id=\"android-sdk-license\"[^>]*>([\\s\\S]*?)</license>");
                        compile.getClass();
                        f.getClass();
                        final Matcher matcher = compile.matcher(f);
                        matcher.getClass();
                        final MatchResult match = new Regex(compile).find(f, 0);
                        if (match == null || StringsKt.isBlank((String) match.getGroupValues().get(1))) {
                            // A response without that element (or with an empty one) counts as a failure and reaches the
                            // error holder with this message.
                            throw new IllegalStateException("license not found");
                        }
                        final String s = (String) match.getGroupValues().get(1);
                        // Decode the XML entities of the license text, "&amp;" last
                        final String h = StringsKt.replace(s, "&quot;", "\"", false);
                        final String h2 = StringsKt.replace(h, "&apos;", "'", false);
                        final String h3 = StringsKt.replace(h2, "&lt;", "<", false);
                        final String h4 = StringsKt.replace(h3, "&gt;", ">", false);
                        // Replacing "&amp;" last keeps escaped entities literal: "&amp;lt;" ends
                        // as "&lt;", whereas doing it first would turn it into "<".
                        final String h5 = StringsKt.replace(h4, "&amp;", "&", false);
                        value = h5;
                    } catch (final Throwable exception) {
                        // Any failure while reading or parsing closes the response first, adding
                        // any close error as suppressed, then goes on to the outer catch.
                        CloseableKt.closeFinally(execute, exception);
                        throw exception;
                    }
                    execute.close();
                } catch (final Throwable exception) {
                    // Every Throwable, including network errors and the missing-license case, is
                    // wrapped as a Failure and does not escape the coroutine.
                    value = new Failure(exception);
                }
                final StateHolder resultState = this.resultState;
                // Only a success updates resultState, and a failure leaves its earlier value.
                // Likewise a success leaves errorState as it was instead of clearing it.
                if (!(value instanceof Failure)) {
                    resultState.setValue((String) value);
                }
                final StateHolder errorState = this.errorState;
                final Throwable exceptionOrNull = Result.exceptionOrNull(value);
                if (exceptionOrNull != null) {
                    // The stored message can be null for an exception created without one; the
                    // full exception is logged under the tag Fox.l3.
                    errorState.setValue(exceptionOrNull.getMessage());
                    Log.w("Fox.l3", "license fetch failed", exceptionOrNull);
                }
                return Unit.INSTANCE;
            }
            default: {
                final CoroutineScope scope = (CoroutineScope) this.scope;
                ResultUtils.throwOnFailure(result);
                // The scope's Job is wrapped in a JobCallback of kind 1 and passed only to the
                // root and chat directory measurements.
                final Job job = (Job) scope.getCoroutineContext().get(Job.Key);
                final JobCallback cancellationCheck = new JobCallback(job, (byte) 1);
                // Four summary figures: app data from the chat manager, used and free bytes of the
                // storage (free carries an extra note), and the volume's total size from StatFs on
                // its root path.
                final StorageEntry[] overview = new StorageEntry[4];
                final ModelRepository dependencies = this.dependencies;
                final AppPaths paths = dependencies.app.getPaths();
                final StateHolder resultState = this.resultState;
                final Context appContext = AppContext.context;
                final String appLabel = AppContext.getString(R.string.store_1);
                final long appBytes = dependencies.chatManager.dataUsageBytes();
                overview[0] = new StorageEntry(appLabel, appBytes, null);
                final String usedLabel = AppContext.getString(R.string.store_2);
                final FoxApp app = dependencies.app;
                final long usedBytes = app.getStorage().getUsedBytes();
                overview[1] = new StorageEntry(usedLabel, usedBytes, null);
                final String freeLabel = AppContext.getString(R.string.store_3);
                final long freeBytes = app.getStorage().getFreeBytes();
                final String freeNote = AppContext.getString(R.string.store_4);
                overview[2] = new StorageEntry(freeLabel, freeBytes, freeNote);
                final String totalLabel = AppContext.getString(R.string.store_5);
                final String path = app.getStorage().volume.root.getPath();
                final long totalBytes = new StatFs(path).getTotalBytes();
                overview[3] = new StorageEntry(totalLabel, totalBytes, null);
                // The summary is published before any directory is walked, so resultState is
                // filled while the slower measurements below still run.
                resultState.setValue(CollectionsKt.listOf(overview));
                final BootstrapState state = dependencies.bootstrapper.currentState();
                final DirectorySizeCompanion sizes = DirectorySize.Companion;
                final File rootDir = paths.rootDir;
                sizes.getClass();
                final long rootBytes = DirectorySizeCompanion.measure(rootDir, cancellationCheck);
                // Layers are ordered by the comparator of kind 15. Each is labelled with its key
                // and version and sized by its own du delta.
                final Iterable sortedLayers = CollectionsKt.sortedWith((Iterable) state.getLayers().entrySet(), new EntryComparator((byte) 15));
                final int layerCount = CollectionsKt.collectionSizeOrDefault(sortedLayers, 10);
                final ArrayList layerEntries = new ArrayList<>(layerCount);
                for (final Map.Entry entry : (Iterable<Map.Entry>) sortedLayers) {
                    final String key = (String) entry.getKey();
                    final CommittedLayer layer = (CommittedLayer) entry.getValue();
                    final Object[] formatArgs = new Object[2];
                    formatArgs[0] = key;
                    final Context context = AppContext.context;
                    formatArgs[1] = layer.getVersion();
                    final String layerLabel = AppContext.format(R.string.store_6, formatArgs);
                    final long duDeltaBytes = layer.getDuDeltaBytes();
                    layerEntries.add(new StorageEntry(layerLabel, duDeltaBytes, null));
                }
                // Part of the root directory not taken by the committed layers, never below zero
                long baseBytes = 0L;
                long layerBytes = 0L;
                for (final CommittedLayer layer : state.getLayers().values()) {
                    layerBytes += layer.getDuDeltaBytes();
                }
                // Example: a root of 1000 bytes with layers of 300 and 500 leaves a base of 200;
                // layers totalling 1200 would give -200, so baseBytes stays 0.
                final long remainder = rootBytes - layerBytes;
                if (remainder >= 0L) {
                    baseBytes = remainder;
                }
                final Iterable chats = (Iterable) dependencies.chatStore.chatsState.getValue();
                final int chatCount = CollectionsKt.collectionSizeOrDefault(chats, 10);
                final ArrayList chatEntries = new ArrayList<>(chatCount);
                // One entry per chat in the current chats state, labelled with a fixed prefix
                // followed by the title.
                for (final ChatMeta meta : (Iterable<ChatMeta>) chats) {
                    final Context context = AppContext.context;
                    final String prefix = AppContext.getString(R.string.store_7);
                    String title = meta.getTitle();
                    // A blank title falls back to the first eight characters of the chat id, or
                    // the whole id if it is shorter.
                    if (StringsKt.isBlank(title)) {
                        title = StringsKt.take(meta.getId(), 8);
                    }
                    final String chatLabel = new StringBuilder(prefix).append((Object) title).toString();
                    final DirectorySizeCompanion chatSizes = DirectorySize.Companion;
                    final File chatDir = paths.chat(meta.getId()).dir;
                    chatSizes.getClass();
                    final long chatBytes = DirectorySizeCompanion.measure(chatDir, cancellationCheck);
                    chatEntries.add(new StorageEntry(chatLabel, chatBytes, null));
                }
                // Chat entries are reordered by the comparator of kind 16, whatever their order in
                // chatsState.
                final List sortedChats = CollectionsKt.sortedWith(chatEntries, new EntryComparator((byte) 16));
                final StateHolder errorState = this.errorState;
                final Context context = AppContext.context;
                final String rootLabel = AppContext.getString(R.string.store_8);
                // Final list order: the root total, the sorted layers, the base remainder, the
                // sorted chats, home, then one combined entry for temp and cache.
                final ArrayList withLayers = Collections2.plusAll(CollectionsKt.listOf(new StorageEntry(rootLabel, rootBytes, null)), layerEntries);
                final String baseLabel = AppContext.getString(R.string.store_9);
                final ArrayList withChats = Collections2.plusAll(Collections2.plusAll(withLayers, CollectionsKt.listOf(new StorageEntry(baseLabel, baseBytes, null))), sortedChats);
                final StorageEntry[] extra = new StorageEntry[2];
                final String homeLabel = AppContext.getString(R.string.store_10);
                // Home is measured through the defaults helper, without the job-based callback
                // used for root and chats.
                final long homeBytes = DirectorySizeCompanion.measureWithDefaults(DirectorySize.Companion, paths.homeDir);
                extra[0] = new StorageEntry(homeLabel, homeBytes, null);
                final String tmpLabel = AppContext.getString(R.string.store_11);
                // Temp and cache are measured separately, each with its own SizeCallback of kind
                // 12, and their sum is shown under the temp label.
                final long tmpBytes = DirectorySizeCompanion.measure(paths.tmpDir, new SizeCallback((byte) 12));
                final long auxBytes = DirectorySizeCompanion.measure(paths.cacheDir, new SizeCallback((byte) 12)) + tmpBytes;
                extra[1] = new StorageEntry(tmpLabel, auxBytes, null);
                // In this variant the holder named errorState receives the detailed list, not an
                // error.
                errorState.setValue(Collections2.plusAll(withChats, CollectionsKt.listOf(extra)));
                return Unit.INSTANCE;
            }
        }
    }
}
