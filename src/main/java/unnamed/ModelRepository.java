/*
 * View model that builds the app's stores and services in its constructor and answers three
 * questions from them. resolveSettings merges a chat's own settings with saved preferences.
 * computeCacheKey folds checksums of four config files and a settings string into one number.
 * listAllModels gathers models from the opencode catalog, connected providers and user-defined
 * providers, and pickDefaultModel chooses from that list. runtimeConfig, configHash and
 * defaultModel forward to those methods. Each lookup reads files or preferences afresh.
 */
package unnamed;

import android.content.SharedPreferences;

import dev.fox.opencode.FoxApp;
import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.chat.ChatStore;
import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;
import dev.fox.opencode.models.CommandStore;
import dev.fox.opencode.models.McpStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ModelRepository extends MainViewModel {
    public volatile PendingShare modelCache;
    public final FoxApp app;
    public final CoroutineScope scope;
    public final SettingsHolder prefs;
    public final SessionStore sessionStore;
    public final ChatStore chatStore;
    public final ProvidersStore providersStore;
    public final FileChecksum fileChecksum;
    public final McpStore mcpStore;
    public final CommandStore commandStore;
    public final ModelCatalog catalog;
    public final ModelCatalog2 jobs;
    public final Bootstrapper bootstrapper;
    public final AttachmentStore attachmentStore;
    public final OpencodeServerManager serverManager;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow isLoading;
    public final ChatManager chatManager;

    /**
     * Each field is taken from meta when meta and that field are non-null; otherwise it comes from
     * preferences, with reasoning defaulting to null and ultracode to false. Example: a meta
     * effort of high, a null meta ultracode and an ultracode preference of true give (high, true).
     */
    public final Pair<String, Boolean> resolveSettings(ChatMeta meta) {
        SettingsHolder settings = prefs;
        String reasoningEffort;
        if (meta == null || (reasoningEffort = meta.getReasoningEffort()) == null) {
            reasoningEffort = ((SharedPreferences) settings.prefs).getString("reasoning", null);
        }
        Boolean ultracode;
        boolean booleanValue;
        if (meta != null && (ultracode = meta.getUltracode()) != null) {
            booleanValue = ultracode.booleanValue();
        } else {
            booleanValue = ((SharedPreferences) settings.prefs).getBoolean("ultracode", false);
        }
        Boolean isUltracode = Boolean.valueOf(booleanValue);
        return new Pair(reasoningEffort, isUltracode);
    }

    public ModelRepository(FoxApp app) {
        this.app = app;
        // A SupervisorJob lets one child coroutine fail without cancelling the others in scope,
        // and work runs on the default dispatcher.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault()));
        this.prefs = new SettingsHolder(app, (byte) 16);
        this.sessionStore = new SessionStore(app, prefs);
        this.chatStore = new ChatStore(app);
        this.providersStore = new ProvidersStore(app);
        this.fileChecksum = new FileChecksum(app, (byte) 16);
        this.mcpStore = new McpStore(app);
        this.commandStore = new CommandStore(app);
        this.catalog = new ModelCatalog(app, app.getPaths());
        this.jobs = new ModelCatalog2(app, scope);
        // Bootstrapper takes jobs and prefs, so it must be built after both.
        this.bootstrapper = new Bootstrapper(app, jobs, prefs);
        // AttachmentStore and ChatManager receive this before construction ends. Fields assigned
        // later, such as serverManager for AttachmentStore, are still null at that point.
        this.attachmentStore = new AttachmentStore(this);
        this.serverManager = new OpencodeServerManager(app);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // isLoading is the same flow object as loadingState, not a copy.
        this.isLoading = loadingState;
        this.chatManager = new ChatManager(this);
    }

    /**
     * The result is the XOR of the CRC32 of four files and the 32-bit hash of a settings string,
     * and a file that cannot be read adds 0. Each CRC value and the masked hash lie between 0 and
     * 2^32-1, so the key is never negative and fits in 32 bits.
     */
    public final long computeCacheKey(String prefix, boolean flag) {
        Object o;
        long l = 0L;
        ProvidersStore providers = providersStore;
        providers.getClass();
        try {
            long v;
            CRC32 crc = new CRC32();
            crc.update(FileLinks.readBytes(providers.file));
            v = crc.getValue();
            o = Long.valueOf(v);
        } catch (Throwable error) {
            o = new Failure(error);
        }
        long longValue;
        if (o instanceof Failure) {
            longValue = l;
        } else {
            longValue = ((Number) o).longValue();
        }
        l = longValue;
        FileChecksum checksum = fileChecksum;
        checksum.getClass();
        try {
            long v;
            CRC32 crc = new CRC32();
            crc.update(FileLinks.readBytes((File) checksum.file));
            v = crc.getValue();
            o = Long.valueOf(v);
        } catch (Throwable error) {
            o = new Failure(error);
        }
        l ^= (o instanceof Failure ? 0L : ((Number) o).longValue());
        McpStore mcp = mcpStore;
        mcp.getClass();
        try {
            long v;
            CRC32 crc = new CRC32();
            crc.update(FileLinks.readBytes(mcp.mcpFile));
            v = crc.getValue();
            o = Long.valueOf(v);
        } catch (Throwable error) {
            o = new Failure(error);
        }
        l ^= (o instanceof Failure ? 0L : ((Number) o).longValue());
        CommandStore commands = commandStore;
        commands.getClass();
        try {
            long v;
            CRC32 crc = new CRC32();
            crc.update(FileLinks.readBytes(commands.commandsFile));
            v = crc.getValue();
            o = Long.valueOf(v);
        } catch (Throwable error) {
            o = new Failure(error);
        }
        l ^= (o instanceof Failure ? 0L : ((Number) o).longValue());
        // A null prefix is treated as empty, so null and an empty prefix give the same key.
        if (prefix == null) {
            prefix = "";
        }
        SettingsHolder settings = prefs;
        boolean bridge = ((SharedPreferences) settings.prefs).getBoolean("bridge", false);
        boolean screenControl = ((SharedPreferences) settings.prefs).getBoolean("screenControl", false);
        // & binds tighter than ^, so the hash of a string such as :true:false:false (null prefix,
        // flag true, both preferences off) is masked to unsigned 32 bits before being XORed with
        // the file checksums.
        return new StringBuilder(prefix).append(":").append(flag).append(":").append(bridge).append(":").append(screenControl).toString().hashCode() & 0xFFFFFFFFL ^ l;
    }

    /**
     * Order of choice: the saved "defaultModel" key if it is still listed, then
     * opencode/big-pickle, then the first model of the list (null when it is empty).
     */
    public final ModelEntry pickDefaultModel() {
        // The list is rebuilt by listAllModels on each call, so every call reloads the catalogs
        // and provider files.
        ArrayList list = listAllModels();
        String string = ((SharedPreferences) prefs.prefs).getString("defaultModel", null);
        if (string != null) {
            int size = list.size();
            Object match = null;
            for (int i = 0; i < size; i++) {
                Object candidate = list.get(i);
                // Keys are compared with equals, so the match is exact and case-sensitive.
                if (((ModelEntry) candidate).getKey().equals(string)) {
                    match = candidate;
                    break;
                }
            }
            ModelEntry chosen = (ModelEntry) match;
            if (chosen != null) {
                return chosen;
            }
        }
        Object fallbackMatch = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object candidate = list.get(i);
            ModelEntry entry = (ModelEntry) candidate;
            if (Intrinsics.areEqual(entry.providerId, "opencode") && Intrinsics.areEqual(entry.modelId, "big-pickle")) {
                fallbackMatch = candidate;
                break;
            }
        }
        ModelEntry fallback = (ModelEntry) fallbackMatch;
        if (fallback == null) {
            return (ModelEntry) Collections2.firstOrNull(list);
        }
        return fallback;
    }

    /**
     * Result order: opencode catalog models first, then each connected provider's models, then
     * user-defined provider models. A failure loading the opencode list or the connected ids
     * yields an empty part instead of an exception.
     */
    public final ArrayList listAllModels() {
        ModelCatalog catalog = this.catalog;
        Object o;
        try {
            o = catalog.loadOpencodeModels();
        } catch (Throwable error) {
            o = new Failure(error);
        }
        List empty = EmptyList.INSTANCE;
        List list = (List) (o instanceof Failure ? empty : o);
        Object o1;
        try {
            o1 = serverManager.connectedProviders();
        } catch (Throwable error) {
            o1 = new Failure(error);
        }
        Iterable iterable = (Iterable) (o1 instanceof Failure ? EmptySet.INSTANCE : o1);
        ArrayList connected = new ArrayList<>();
        for (Object id : iterable) {
            // opencode is dropped here; its models come only from loadOpencodeModels.
            if (!Intrinsics.areEqual((String) id, "opencode")) {
                connected.add(id);
            }
        }
        OpencodeServerManager.Companion.getClass();
        Iterable providerOrder = OpencodeServerManager.PROVIDERS;
        ArrayList ordered = new ArrayList<>();
        // Known providers come first in PROVIDERS order, then the rest in connection order.
        // Example: PROVIDERS [a, b, c] and connected [c, x, a] give [a, c, x].
        for (Object id : providerOrder) {
            if (connected.contains((String) id)) {
                ordered.add(id);
            }
        }
        ArrayList others = new ArrayList<>();
        int connectedCount = connected.size();
        for (int i = 0; i < connectedCount; i++) {
            Object id = connected.get(i);
            OpencodeServerManager.Companion.getClass();
            if (!OpencodeServerManager.PROVIDERS.contains((String) id)) {
                others.add(id);
            }
        }
        ArrayList providerIds = Collections2.plusAll(ordered, others);
        ArrayList models = new ArrayList<>();
        int providerCount = providerIds.size();
        for (int i = 0; i < providerCount; i++) {
            String providerId = (String) providerIds.get(i);
            List providerModels;
            // google is never loaded from the catalog; its entries are built from
            // AntigravityModels.ALL, with the Antigravity suffix added to each name.
            if (Intrinsics.areEqual(providerId, "google")) {
                Iterable antigravity = AntigravityModels.ALL;
                ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(antigravity, 10));
                for (AntigravityModel model : (Iterable<AntigravityModel>) antigravity) {
                    mapped.add(new ModelInfo("google", model.id, model.name.concat(" \u00b7 Antigravity"), false, true, model.context, false, empty, model.output));
                }
                providerModels = mapped;
            } else {
                Object result;
                try {
                    result = catalog.loadModels(providerId);
                } catch (Throwable error) {
                    result = new Failure(error);
                }
                // A failed load empties only that provider's part; the other providers are still
                // listed.
                if (result instanceof Failure) {
                    result = empty;
                }
                providerModels = (List) result;
            }
            CollectionUtils.addAll(providerModels, models);
        }
        // loadProviders is called without a try, so an exception from it leaves this method.
        Iterable iterable1 = providersStore.loadProviders();
        ArrayList byokModels = new ArrayList<>();
        for (ByokProvider provider : (Iterable<ByokProvider>) iterable1) {
            Iterable providerModelList = provider.getModels();
            ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(providerModelList, 10));
            for (ByokModel model : (Iterable<ByokModel>) providerModelList) {
                // Each user-defined model shows as its model name, a dot, then the provider name,
                // and gets the full ReasoningLevels list.
                mapped.add(new ModelInfo(provider.getId(), model.getId(), model.getName() + " \u00b7 " + provider.getName(), false, model.getImage(), model.getContext(), true, ReasoningLevels.REASONING_LEVELS, model.getOutput()));
            }
            CollectionUtils.addAll(mapped, byokModels);
        }
        return Collections2.plusAll(Collections2.plusAll(list, models), byokModels);
    }

    public final Pair<String, Boolean> runtimeConfig(ChatMeta meta) {
        // Forwards to resolveSettings.
        return resolveSettings(meta);
    }

    public final long configHash(String prefix, boolean flag) {
        // Forwards to computeCacheKey with the same arguments.
        return computeCacheKey(prefix, flag);
    }

    /** The default model (every model is a ModelInfo). */
    public final ModelInfo defaultModel() {
        return (ModelInfo) pickDefaultModel();
    }
}
