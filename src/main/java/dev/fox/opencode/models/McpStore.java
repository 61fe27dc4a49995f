/*
 * Reads and writes MCP server entries in mcp.json under the app's files directory, and builds a
 * JSON object keyed by server name. loadServers decodes the file on each call and falls back to an
 * empty list when reading or decoding fails. saveServers writes a temporary file and then renames
 * it over mcp.json. buildServerMap fills one object per server through McpServerEntry, and
 * servers() just delegates to loadServers.
 */
package dev.fox.opencode.models;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Default;
import unnamed.FileLinks;
import kotlin.Result.Failure;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import unnamed.JsonWriter;
import unnamed.McpServerEntry;
import unnamed.McpStoreCompanion;

public final class McpStore {
    public static final McpStoreCompanion Companion = new McpStoreCompanion();
    public final File mcpFile;

    public McpStore(Context context) {
        this.mcpFile = new File(context.getFilesDir(), "mcp.json");
    }

    public final synchronized List<McpServer> loadServers() {
        Object servers;
        try {
            servers = ((McpFile) JsonWriter.codec.decodeFromString(McpFile.Companion.serializer(), FileLinks.readText(this.mcpFile))).getServers();
        } catch (Throwable t) {
            servers = new Failure(t);
        }
        if (servers instanceof Failure) servers = Default.EMPTY_LIST;
        return (List<McpServer>) servers;
    }

    public final synchronized void saveServers(ArrayList servers) {
        // Writing to mcp.json.tmp first means the real file changes only at the rename.
        File file = new File(this.mcpFile.getPath() + ".tmp");
        FileLinks.writeText(file, JsonWriter.codec.encodeToString(McpFile.Companion.serializer(), new McpFile(servers)));
        file.renameTo(this.mcpFile);
    }

    public final JsonObject buildServerMap() {
        List<McpServer> servers = this.loadServers();
        // No server is filtered out here. An empty list gives null instead of an empty object.
        if (servers.isEmpty()) return null;
        // Entries stay in file order, and a duplicate name keeps the last server's value.
        Map entries = new LinkedHashMap();
        for (McpServer server : servers) {
            String name = server.getName();
            McpServerEntry fill = new McpServerEntry(server, (byte) 0);
            JsonObjectBuilder builder = new JsonObjectBuilder();
            fill.invoke(builder);
            entries.put(name, builder.build());
        }
        return new JsonObject(entries);
    }

    public final List<McpServer> servers() {
        return loadServers();
    }
}
