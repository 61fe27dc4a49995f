/*
 * Runs as a builder block that writes one MCP server's settings into a kotlinx JsonObjectBuilder.
 * Remote servers get a type, a url and optional headers; local ones get a type, a command array
 * and an optional environment. Both branches end with the enabled flag and the timeout.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import dev.fox.opencode.models.McpServer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Fills one MCP server's entry of the agent config (kind 0): a remote server by URL and headers,
 * a local one by its command split on whitespace and its environment.
 */
public final class McpServerEntry implements Function1 {
    public final byte kind;
    public final McpServer server;

    public McpServerEntry(McpServer server, byte kind) {
        this.server = server;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        JsonObjectBuilder json = (JsonObjectBuilder) arg;
        if (server.getRemote()) {
            JsonElementBuildersKt.put(json, "type", "remote");
            JsonElementBuildersKt.put(json, "url", server.getUrl());
            // Headers are left out entirely when the map is empty, so no empty headers object is
            // written.
            if (!server.getHeaders().isEmpty()) json.put("headers", strings(server.getHeaders()));
        } else {
            JsonElementBuildersKt.put(json, "type", "local");
            java.util.ArrayList<JsonElement> command = new java.util.ArrayList<>();
            // The command is trimmed and split on runs of whitespace: "  npx  -y srv " gives
            // ["npx", "-y", "srv"]. A blank command splits into one empty string, which the check
            // below drops, leaving an empty array.
            for (String part : Arrays.asList(server.getCommand().trim().split("\\s+"))) {
                if (!part.isEmpty()) command.add(JsonElementKt.JsonPrimitive(part));
            }
            json.put("command", new JsonArray(command));
            // The environment likewise appears only when it has entries.
            if (!server.getEnv().isEmpty()) json.put("environment", strings(server.getEnv()));
        }
        JsonElementBuildersKt.put(json, "enabled", server.getEnabled());
        JsonElementBuildersKt.put(json, "timeout", server.getTimeoutMs());
        return Unit.INSTANCE;
    }

    /**
     * Copies a string map into a JsonObject of string primitives, keeping the map's iteration
     * order through the LinkedHashMap.
     */
    private static JsonObject strings(Map<String, String> values) {
        Map<String, JsonElement> map = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            map.put(entry.getKey(), JsonElementKt.JsonPrimitive(entry.getValue()));
        }
        return new JsonObject(map);
    }
}
