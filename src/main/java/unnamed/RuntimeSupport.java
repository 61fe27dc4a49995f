/*
 * Static builders used when a chat's agent server starts: a fixed serve command, a JSON config
 * object, a minimal global config, and an environment map. buildEnvironment takes both configs as
 * already-serialized strings, writes the global one to disk under the layout's etc directory and
 * passes the other in the environment. LinkedHashMaps keep every key in insertion order in the
 * output.
 */
package unnamed;

import java.io.File;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Builds what a chat's agent server starts with: its command, its config (model, the
 * bring-your-own-key providers behind the local key proxy, MCP servers, slash commands), the
 * global config file, and its environment.
 */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static List serveCommand() {
        // Port 0 asks the system for any free port, and the loopback hostname keeps the server
        // reachable from this device only.
        return CollectionsKt.listOf("/opt/opencode/1.18.34/opencode", "serve", "--hostname", "127.0.0.1", "--port", "0", "--mdns=false", "--log-level", "WARN");
    }

    /**
     * The chat's config. Each key provider is reached through the proxy at
     * /p/&lt;its number&gt;/v1 with the proxy's secret as its key; only the providers the app is
     * logged in to, the key providers and opencode's own are enabled.
     */
    public static JsonObject buildConfig(ChatDirs layout, List providers, int proxyPort, String proxySecret, String model, String reasoning,
                                         Collection availableProviders, JsonObject mcp, JsonObject commands) {
        // Insertion order puts $schema first in the serialized config.
        Map<String, JsonElement> config = new LinkedHashMap<>();
        config.put("$schema", JsonElementKt.JsonPrimitive("https://opencode.ai/config.json"));
        config.put("autoupdate", JsonElementKt.JsonPrimitive(false));
        config.put("share", JsonElementKt.JsonPrimitive("disabled"));
        // A null model leaves the key out entirely rather than writing JSON null.
        if (model != null) config.put("model", JsonElementKt.JsonPrimitive(model));
        Map<String, JsonElement> providerMap = new LinkedHashMap<>();
        // Keyed by provider id, so an id that appears twice is listed once, in the position of its
        // first insertion.
        Map<String, JsonElement> enabled = new LinkedHashMap<>();
        enabled.put("opencode", JsonElementKt.JsonPrimitive("opencode"));
        for (Object id : availableProviders) enabled.put((String) id, JsonElementKt.JsonPrimitive((String) id));
        for (Object item : providers) {
            ByokProvider provider = (ByokProvider) item;
            Map<String, JsonElement> options = new LinkedHashMap<>();
            options.put("baseURL", JsonElementKt.JsonPrimitive("http://127.0.0.1:" + proxyPort + "/p/" + StringsKt.removePrefix(provider.getId(), "byok-") + "/v1"));
            // Every key provider gets the same proxy secret as its key, never the provider's own
            // key.
            options.put("apiKey", JsonElementKt.JsonPrimitive(proxySecret));
            Map<String, JsonElement> models = new LinkedHashMap<>();
            for (ByokModel byokModel : provider.getModels()) {
                // ModelUpdateTask 4 writes the entry: name, tool calls, attachments, modalities and limits; no
                // per-model option value is passed, so it writes no options.
                JsonObjectBuilder entry = new JsonObjectBuilder();
                new ModelUpdateTask(byokModel, null, provider, null, null).invoke(entry);
                models.put(byokModel.getId(), entry.build());
            }
            Map<String, JsonElement> entry = new LinkedHashMap<>();
            entry.put("npm", JsonElementKt.JsonPrimitive("@ai-sdk/openai-compatible"));
            entry.put("name", JsonElementKt.JsonPrimitive(provider.getName()));
            entry.put("options", new JsonObject(options));
            entry.put("models", new JsonObject(models));
            // Keyed by the full id, prefix included, while the proxy path above uses the stripped
            // one.
            providerMap.put(provider.getId(), new JsonObject(entry));
            enabled.put(provider.getId(), JsonElementKt.JsonPrimitive(provider.getId()));
        }
        // With no key providers the provider key is omitted rather than written as an empty
        // object.
        if (!providerMap.isEmpty()) config.put("provider", new JsonObject(providerMap));
        // The values are the ids themselves, so the array lists each enabled id once, opencode
        // first, e.g. ["opencode", "byok-3"].
        config.put("enabled_providers", new JsonArray(CollectionsKt.toList(enabled.values())));
        // mcp and command objects pass through unchanged when given and are omitted when null.
        if (mcp != null) config.put("mcp", mcp);
        if (commands != null) config.put("command", commands);
        return new JsonObject(config);
    }

    /** The global config file's content: the same schema, with updates and sharing off. */
    public static JsonObject buildBootConfig(ChatDirs layout) {
        Map<String, JsonElement> config = new LinkedHashMap<>();
        config.put("$schema", JsonElementKt.JsonPrimitive("https://opencode.ai/config.json"));
        config.put("autoupdate", JsonElementKt.JsonPrimitive(false));
        config.put("share", JsonElementKt.JsonPrimitive("disabled"));
        return new JsonObject(config);
    }

    /**
     * The server's environment: the shared one, the agent's XDG directories (bound from the chat's
     * directories), its password and config, and the Android SDK when that layer is installed.
     * The global config is written to the chat's config directory.
     */
    public static LinkedHashMap buildEnvironment(ChatDirs layout, int slot, String password, String config, String bootConfig, boolean sdk, Map shared) {
        // Rewritten on every call, replacing any earlier content, before the environment map is
        // built.
        File configFile = new File(layout.etc, "opencode/opencode.json");
        // If the directory cannot be created, the writeText below throws.
        configFile.getParentFile().mkdirs();
        FilesKt.writeText(configFile, bootConfig, Charsets.UTF_8);
        // Copied from shared first, so the fixed keys below override any shared entries of the
        // same name.
        LinkedHashMap env = new LinkedHashMap(shared);
        env.put("HOME", "/root");
        env.put("XDG_CONFIG_HOME", "/var/lib/agent/config");
        env.put("XDG_DATA_HOME", "/var/lib/agent/data");
        env.put("XDG_STATE_HOME", "/var/lib/agent/state");
        env.put("XDG_CACHE_HOME", "/var/lib/agent/cache");
        env.put("OPENCODE_SERVER_PASSWORD", password);
        env.put("OPENCODE_CONFIG_CONTENT", config);
        env.put("OPENCODE_DISABLE_AUTOUPDATE", "1");
        env.put("OPENCODE_DISABLE_MODELS_FETCH", "1");
        env.put("OPENCODE_HEADLESS", "1");
        env.put("FOX_SLOT", String.valueOf(slot));
        // Both SDK variables name the same directory and are absent when sdk is false.
        if (sdk) {
            env.put("ANDROID_HOME", "/opt/android-sdk");
            env.put("ANDROID_SDK_ROOT", "/opt/android-sdk");
        }
        return env;
    }
}
