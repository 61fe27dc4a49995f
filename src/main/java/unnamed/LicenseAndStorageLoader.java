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

/**
 * Coroutine body with two variants chosen by the variant byte: 0 fetches the Android SDK license
 * text, any other value builds the storage overview and breakdown.
 */
public final class LicenseAndStorageLoader extends l82 implements Function2 {
    public Object scope;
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
     * Entry point: makes a fresh continuation bound to the scope, then runs it once with the unit
     * result; both variants do the same.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final byte variant = this.variant;
        final Unit unit = Unit.INSTANCE;
        final CoroutineScope scope = (CoroutineScope) p1;
        final Continuation completion = (Continuation) p2;
        switch (variant) {
            case 0: {
                ((LicenseAndStorageLoader) this.o(completion, scope)).q(unit);
                return unit;
            }
            default: {
                ((LicenseAndStorageLoader) this.o(completion, scope)).q(unit);
                return unit;
            }
        }
    }

    /**
     * Builds a new instance carrying the same holders and variant, so each launch runs on its own
     * copy with its own scope.
     */
    @Override
    public final Continuation o(final Continuation completion, final Object value) {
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

    /**
     * Runs the selected variant to completion in one pass; neither branch suspends.
     */
    @Override
    public final Object q(final Object result) {
        switch (this.variant) {
            case 0: {
                final CoroutineScope scope = (CoroutineScope) this.scope;
                im.Y(result);
                final ModelRepository dependencies = this.dependencies;
                Object value;
                try {
                    // Any failure from the request, the pattern match or the decoding below lands
                    // in the outer catch and becomes a failure value instead of escaping.
                    final ud1 client = dependencies.app.getScope();
                    final of requestBuilder = new of((byte) 5);
                    requestBuilder.q("https://dl.google.com/android/repository/repository2-3.xml");
                    final ue build = new ue(requestBuilder);
                    client.getClass();
                    final xq1 execute = new xo1(client, build).d();
                    try {
                        final String f = execute.l.f();
                        // Captures the body of the first license element with the
                        // android-sdk-license id; the lazy group stops at the first closing tag.
                        final Pattern compile = Pattern.compile("<license id=\"android-sdk-license\"[^>]*>([\\s\\S]*?)</license>");
                        compile.getClass();
                        f.getClass();
                        final Matcher matcher = compile.matcher(f);
                        matcher.getClass();
                        final MatchResult match = ml.u(matcher, 0, f);
                        if (match == null) {
                            // A response without that element counts as a failure and reaches the
                            // error holder with this message.
                            throw new IllegalStateException("license not found");
                        }
                        final String s = (String) ((s51) match.a()).get(1);
                        // Decode the XML entities of the license text, "&amp;" last
                        final String h = k72.H(s, "&quot;", "\"");
                        final String h2 = k72.H(h, "&apos;", "'");
                        final String h3 = k72.H(h2, "&lt;", "<");
                        final String h4 = k72.H(h3, "&gt;", ">");
                        final String h5 = k72.H(h4, "&amp;", "&");
                        value = h5;
                    } catch (final Throwable exception) {
                        ll.r(execute, exception);
                        throw exception;
                    }
                    execute.close();
                } catch (final Throwable exception) {
                    value = new cr1(exception);
                }
                final StateHolder resultState = this.resultState;
                // Only a successful fetch sets the license text; on failure the previous result is
                // left in place.
                if (!(value instanceof cr1)) {
                    resultState.setValue((String) value);
                }
                final StateHolder errorState = this.errorState;
                final Throwable exceptionOrNull = dr1.a(value);
                if (exceptionOrNull != null) {
                    // The error holder gets the exception message, which may be null.
                    errorState.setValue(exceptionOrNull.getMessage());
                    Log.w("Fox.l3", "license fetch failed", exceptionOrNull);
                }
                return Unit.INSTANCE;
            }
            default: {
                final CoroutineScope scope = (CoroutineScope) this.scope;
                im.Y(result);
                // The job of the current scope is given to the directory walks so a cancelled
                // scope can stop them.
                final Job job = (Job) scope.f().k(e3.a0);
                final JobCallback cancellationCheck = new JobCallback(job, (byte) 1);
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
                // The four summary entries are published before the slow directory walks start, so
                // they appear before the breakdown is ready.
                resultState.setValue(yl.P(overview));
                final BootstrapState state = dependencies.bootstrapper.currentState();
                final DirectorySizeCompanion sizes = DirectorySize.Companion;
                final File rootDir = paths.rootDir;
                sizes.getClass();
                final long rootBytes = DirectorySizeCompanion.measure(rootDir, cancellationCheck);
                // Layers are shown in the order set by the comparator, not the map's order; each
                // label is formatted from the layer key and its version.
                final Iterable sortedLayers = qt.H0((Iterable) state.getLayers().entrySet(), new EntryComparator((byte) 15));
                final int layerCount = rt.m0(sortedLayers, 10);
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
                // Layer sizes are summed over the unsorted values; the sum does not depend on
                // order.
                long layerBytes = 0L;
                for (final CommittedLayer layer : state.getLayers().values()) {
                    layerBytes += layer.getDuDeltaBytes();
                }
                final long remainder = rootBytes - layerBytes;
                // When the layers add up to more than the measured root, the remainder would be
                // negative and base stays at zero.
                if (remainder >= 0L) {
                    baseBytes = remainder;
                }
                final Iterable chats = (Iterable) dependencies.chatStore.chatsState.getValue();
                final int chatCount = rt.m0(chats, 10);
                final ArrayList chatEntries = new ArrayList<>(chatCount);
                for (final ChatMeta meta : (Iterable<ChatMeta>) chats) {
                    final Context context = AppContext.context;
                    final String prefix = AppContext.getString(R.string.store_7);
                    String title = meta.getTitle();
                    // A blank title is replaced by the first eight characters of the chat id, so
                    // every chat still gets a label.
                    if (d72.X(title)) {
                        title = d72.n0(meta.getId(), 8);
                    }
                    final String chatLabel = new StringBuilder(prefix).append((Object) title).toString();
                    final DirectorySizeCompanion chatSizes = DirectorySize.Companion;
                    final File chatDir = paths.chat(meta.getId()).dir;
                    chatSizes.getClass();
                    final long chatBytes = DirectorySizeCompanion.measure(chatDir, cancellationCheck);
                    chatEntries.add(new StorageEntry(chatLabel, chatBytes, null));
                }
                final List sortedChats = qt.H0(chatEntries, new EntryComparator((byte) 16));
                final StateHolder errorState = this.errorState;
                final Context context = AppContext.context;
                final String rootLabel = AppContext.getString(R.string.store_8);
                // Final order: root, then the sorted layers, then base, then the sorted chats,
                // then home and the combined cache and temp entry.
                final ArrayList withLayers = qt.C0(yl.O(new StorageEntry(rootLabel, rootBytes, null)), layerEntries);
                final String baseLabel = AppContext.getString(R.string.store_9);
                final ArrayList withChats = qt.C0(qt.C0(withLayers, yl.O(new StorageEntry(baseLabel, baseBytes, null))), sortedChats);
                final StorageEntry[] extra = new StorageEntry[2];
                final String homeLabel = AppContext.getString(R.string.store_10);
                final long homeBytes = DirectorySizeCompanion.measureWithDefaults(DirectorySize.Companion, paths.homeDir);
                extra[0] = new StorageEntry(homeLabel, homeBytes, null);
                final String tmpLabel = AppContext.getString(R.string.store_11);
                final long tmpBytes = DirectorySizeCompanion.measure(paths.tmpDir, new SizeCallback((byte) 12));
                // The cache and temp directories are measured separately and reported as one entry
                // under the temp label.
                final long auxBytes = DirectorySizeCompanion.measure(paths.cacheDir, new SizeCallback((byte) 12)) + tmpBytes;
                extra[1] = new StorageEntry(tmpLabel, auxBytes, null);
                // The full breakdown is published through the holder passed as errorState, not
                // through resultState.
                errorState.setValue(qt.C0(withChats, yl.P(extra)));
                return Unit.INSTANCE;
            }
        }
    }
}
