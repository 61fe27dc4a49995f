/*
 * Round-trips each JSON store through its file. Each test saves with one instance and reads back
 * through a new one built on the same Context, so what is checked is the file, not an instance's
 * memory. Unparsable and missing files are both expected to load as empty. The generated config
 * maps are compared as JSON text, so key order matters as well as content.
 */
package dev.fox.opencode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.chat.ChatStore;
import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;
import dev.fox.opencode.models.CommandStore;
import dev.fox.opencode.models.McpServer;
import dev.fox.opencode.models.McpStore;
import dev.fox.opencode.models.SlashCommand;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ProvidersStore;

/** The JSON stores keep what they are given in their files and start empty without one. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static ChatMeta chat(String id, String title, long lastUsedAt) {
        // Only id, title and lastUsedAt vary. The other arguments are fixed so that two calls with
        // equal arguments give equal values for assertEquals.
        return new ChatMeta(id, title, null, null, null, null, null, Collections.emptyList(), false, 1L, lastUsedAt, 1L, null);
    }

    @Test
    public void chatsReadBackFromFileMostRecentFirstAndUpdateInPlace() {
        ChatStore store = new ChatStore(context);
        // The store must start empty, and the message shows the state if it is not.
        assertTrue(store.chatsState.getValue().toString(), ((List) store.chatsState.getValue()).isEmpty());
        store.saveChats(new ArrayList<>(Arrays.asList(chat("a", "old", 10L), chat("b", "new", 20L))));
        // The transform's result replaces entry a, and its lastUsedAt of 30 makes it the most
        // recent.
        store.updateChat("a", meta -> chat("a", "renamed", 30L));
        // An unknown id must not call the transform at all, or the AssertionError fails the test.
        store.updateChat("missing", meta -> { throw new AssertionError("no transform for an unknown id"); });

        ChatStore reopened = new ChatStore(context);
        List<ChatMeta> chats = (List<ChatMeta>) reopened.chatsState.getValue();
        // Most recent first: after saving, b (20) led a (10), and the rename to 30 moves a ahead
        // of b.
        assertEquals(Arrays.asList(chat("a", "renamed", 30L), chat("b", "new", 20L)), chats);
        assertEquals("new", reopened.findChat("b").getTitle());
        // An id that is not in the list gives null rather than throwing.
        assertNull(reopened.findChat("c"));
    }

    @Test
    public void brokenOrMissingFilesStartEmpty() throws Exception {
        for (String name : new String[] {"chats.json", "commands.json", "mcp.json", "providers.json"}) {
            // The same unparsable text goes into all four files, so a parse failure, not a missing
            // file, is tested first.
            Files.write(new File(context.getFilesDir(), name).toPath(), "{not json".getBytes());
        }
        assertTrue(((List) new ChatStore(context).chatsState.getValue()).isEmpty());
        assertTrue(new CommandStore(context).loadCommands().isEmpty());
        assertTrue(new McpStore(context).loadServers().isEmpty());
        assertTrue(new ProvidersStore(context).loadProviders().isEmpty());
        // Then the missing-file case for one store: no file also gives an empty list.
        new File(context.getFilesDir(), "mcp.json").delete();
        assertTrue(new McpStore(context).loadServers().isEmpty());
        // With no servers, the map is null rather than an empty object.
        assertNull(new McpStore(context).buildServerMap());
    }

    @Test
    public void commandsReadBackAndOnlyCompleteOnesReachTheConfig() {
        CommandStore store = new CommandStore(context);
        SlashCommand review = new SlashCommand("1", "review", "Review the diff", "Review $ARGUMENTS", "", "");
        // blank has a whitespace-only template. buildCommandMap leaves it out, while loadCommands
        // still returns it.
        SlashCommand blank = new SlashCommand("2", "empty", "", "  ", "", "");
        store.saveCommands(new ArrayList<>(Arrays.asList(review, blank)));

        assertEquals(Arrays.asList(review, blank), new CommandStore(context).loadCommands());
        // Only review appears, with template and description. No keys appear for its two empty
        // strings.
        assertEquals("{\"review\":{\"template\":\"Review $ARGUMENTS\",\"description\":\"Review the diff\"}}",
                store.buildCommandMap().toString());
    }

    @Test
    public void mcpServersReadBackAndBuildTheirConfigEntries() {
        McpStore store = new McpStore(context);
        // The boolean after the name picks remote or local. remote uses the url and headers, and
        // local uses the command and environment. The boolean before the timeout becomes enabled.
        McpServer remote = new McpServer("1", "docs", true, "", "https://mcp.example/sse", Collections.singletonMap("X-Key", "k"), Collections.emptyMap(), true, 15000);
        McpServer local = new McpServer("2", "fs", false, "npx -y server-fs /root", "", Collections.emptyMap(), Collections.singletonMap("DEBUG", "1"), false, 5000);
        store.saveServers(new ArrayList<>(Arrays.asList(remote, local)));

        assertEquals(Arrays.asList(remote, local), new McpStore(context).loadServers());
        // Worked output: the local command string is split on spaces into
        // ["npx","-y","server-fs","/root"]. Entries keep the saved order, docs before fs, each
        // with type first and enabled and timeout last.
        assertEquals("{\"docs\":{\"type\":\"remote\",\"url\":\"https://mcp.example/sse\",\"headers\":{\"X-Key\":\"k\"},\"enabled\":true,\"timeout\":15000},"
                + "\"fs\":{\"type\":\"local\",\"command\":[\"npx\",\"-y\",\"server-fs\",\"/root\"],\"environment\":{\"DEBUG\":\"1\"},\"enabled\":false,\"timeout\":5000}}",
                store.buildServerMap().toString());
    }

    @Test
    public void providersReadBackFromFile() {
        ByokProvider provider = new ByokProvider("byok-1", "Local", "https://llm.example/v1", "cipher",
                Collections.singletonList(new ByokModel("m1", "Model One", true, 128000, 8192)));
        new ProvidersStore(context).saveProviders(new ArrayList<>(Collections.singletonList(provider)));
        // Equality after reading back also covers the nested ByokModel list and the stored key
        // text.
        assertEquals(Collections.singletonList(provider), new ProvidersStore(context).loadProviders());
    }
}
