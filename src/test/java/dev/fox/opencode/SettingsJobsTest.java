package dev.fox.opencode;

import android.os.Looper;

import dev.fox.opencode.models.McpServer;
import dev.fox.opencode.models.SlashCommand;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.AboutRoute;
import unnamed.AccountsRoute;
import unnamed.BridgeRoute;
import unnamed.CommandsRoute;
import unnamed.ComposeView;
import unnamed.ControlRoute;
import unnamed.GitHubRoute;
import unnamed.McpRoute;
import unnamed.PermissionsRoute;
import unnamed.ModelRepository;
import unnamed.ProvidersRoute;
import unnamed.SettingsRoute;
import unnamed.StorageRoute;

/** The jobs of the Settings hub and its sub-screens, driven on the screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private MainActivity activity;

    private ComposeView open(Object route) throws InterruptedException {
        activity = Start.launch();
        activity.navStack.add(route);
        return idle();
    }

    private ComposeView idle() {
        shadowOf(Looper.getMainLooper()).idle();
        return Start.screen(activity);
    }

    private String s(int id) {
        return activity.getString(id);
    }

    private ModelRepository repo() {
        return activity.getContainer();
    }

    @Test
    public void hubOpensEachSubScreen() throws InterruptedException {
        ComposeView screen = open(SettingsRoute.INSTANCE);
        Object[][] rows = {{R.string.set_providers, ProvidersRoute.INSTANCE}, {R.string.set_accounts, AccountsRoute.INSTANCE},
                {R.string.home_14, StorageRoute.INSTANCE}, {R.string.home_7, AboutRoute.INSTANCE},
                {R.string.set_permissions, PermissionsRoute.INSTANCE}, {R.string.set_github, GitHubRoute.INSTANCE},
                {R.string.set_mcp, McpRoute.INSTANCE}, {R.string.set_commands, CommandsRoute.INSTANCE},
                {R.string.set_bridge, BridgeRoute.INSTANCE}, {R.string.set_control, ControlRoute.INSTANCE}};
        for (Object[] row : rows) {
            screen.click(s((Integer) row[0]));
            assertEquals(row[1], activity.navStack.get(activity.navStack.size() - 1));
            assertTrue(idle().dump().startsWith(s((Integer) row[0])));
            activity.onBackPressed();
            screen = idle();
            assertEquals(SettingsRoute.INSTANCE, activity.navStack.get(activity.navStack.size() - 1));
        }
    }

    @Test
    public void defaultReasoningIsSaved() throws InterruptedException {
        ComposeView screen = open(SettingsRoute.INSTANCE);
        screen.click("high");
        screen = idle();
        assertEquals("high", repo().prefs.prefs.getString("reasoning", null));
        assertTrue(screen.dump(), screen.dump().contains("high ✓"));
    }

    @Test
    public void mcpServerAddToggleDelete() throws InterruptedException {
        ComposeView screen = open(McpRoute.INSTANCE);
        screen.click(s(R.string.mcp_add));
        screen = idle();
        screen.type(s(R.string.mcp_name), "docs");
        screen.type(s(R.string.mcp_url), "https://mcp.example/sse");
        screen = idle();
        screen.click(s(R.string.prov_22));
        screen = idle();
        McpServer server = repo().mcpStore.loadServers().get(0);
        assertEquals("docs", server.getName());
        assertEquals("https://mcp.example/sse", server.getUrl());
        assertTrue(screen.dump().contains("docs"));

        screen.click(s(R.string.cmd_edit));
        screen = idle();
        screen.toggle(s(R.string.mcp_remote));
        screen = idle();
        screen.type(s(R.string.mcp_cmd), "npx docs-mcp");
        screen = idle();
        screen.click(s(R.string.prov_22));
        screen = idle();
        server = repo().mcpStore.loadServers().get(0);
        assertEquals(Arrays.asList(false, "npx docs-mcp"), Arrays.asList(server.getRemote(), server.getCommand()));
        assertTrue(screen.dump(), screen.dump().contains(s(R.string.mcp_local)) && screen.dump().contains("npx docs-mcp"));

        screen.toggle("docs");
        screen = idle();
        assertFalse(repo().mcpStore.loadServers().get(0).getEnabled());
        assertTrue(screen.dump(), screen.dump().contains("[Switch off]"));
        assertTrue(repo().mcpStore.buildServerMap().toString().contains("\"enabled\":false"));

        screen.click(s(R.string.chat_39));
        screen = idle();
        assertTrue(repo().mcpStore.loadServers().isEmpty());
        assertFalse(screen.dump().contains("docs"));
    }

    @Test
    public void commandEditDelete() throws InterruptedException {
        activity = Start.launch();
        repo().commandStore.saveCommands(new ArrayList(Arrays.asList(new SlashCommand("c1", "test", "", "run the tests", "", ""))));
        activity.navStack.add(CommandsRoute.INSTANCE);
        ComposeView screen = idle();
        assertTrue(screen.dump(), screen.dump().contains("/test"));
        screen.click(s(R.string.cmd_edit));
        screen = idle();
        screen.type(s(R.string.cmd_description), "Runs the tests");
        screen = idle();
        screen.click(s(R.string.prov_22));
        screen = idle();
        assertEquals("Runs the tests", repo().commandStore.loadCommands().get(0).getDescription());
        assertTrue(screen.dump(), screen.dump().contains("Runs the tests"));
        assertTrue(repo().commandStore.buildCommandMap().toString().contains("Runs the tests"));

        screen.click(s(R.string.chat_39));
        screen = idle();
        assertTrue(repo().commandStore.loadCommands().isEmpty());
        assertFalse(screen.dump().contains("/test"));
    }

    @Test
    public void githubTokenIsRemoved() throws InterruptedException {
        activity = Start.launch();
        unnamed.FileLinks.writeText(repo().fileChecksum.file, "{\"patCipher\":\"AAAA\",\"username\":\"fox\"}");
        activity.navStack.add(GitHubRoute.INSTANCE);
        ComposeView screen = idle();
        screen.click(s(R.string.chat_19));
        screen = idle();
        assertFalse(repo().fileChecksum.file.exists());
        assertTrue(screen.dump().contains(s(R.string.gh_removed)));
    }

    @Test
    public void bridgeSwitchSetsPref() throws InterruptedException {
        ComposeView screen = open(BridgeRoute.INSTANCE);
        screen.toggle(s(R.string.set_bridge));
        screen = idle();
        assertTrue(repo().prefs.prefs.getBoolean("bridge", false));
        assertTrue(screen.dump().contains("[Switch on]"));
    }

    @Test
    public void controlAsksThenSetsPref() throws InterruptedException {
        ComposeView screen = open(ControlRoute.INSTANCE);
        screen.toggle(s(R.string.ctl_enable));
        screen = idle();
        assertFalse(repo().prefs.prefs.getBoolean("screenControl", false));
        screen.click(s(R.string.ctl_warn_confirm));
        screen = idle();
        assertTrue(repo().prefs.prefs.getBoolean("screenControl", false));
        assertTrue(screen.dump().contains("[Switch on]"));
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        screen.toggle(s(R.string.ctl_enable));
        screen = idle();
        assertFalse(repo().prefs.prefs.getBoolean("screenControl", true));
        assertTrue(screen.dump().contains("[Switch off]"));
    }
}
