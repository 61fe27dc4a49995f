/*
 * Drives the Settings hub and its sub-screens as a user would, then reads prefs, the stores and
 * the files they write to confirm each change. Simple jobs launch the activity and push a route.
 * Maintenance, SDK, account and GitHub jobs first run Start.install so an installed rootfs exists,
 * then wait with Start.poll on text in the screen's dump. Some jobs talk to local servers or
 * processes: the SDK test serves repository XML from an in-process HTTP server on a free loopback
 * port. The account and GitHub tests fetch browser pages and read /proc environments.
 */
package dev.fox.opencode;

import android.os.Looper;

import dev.fox.opencode.models.McpServer;
import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;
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

    /**
     * Each call returns a new ComposeView; tests reassign their local after every idle so later
     * clicks and dumps use the one taken after recomposition.
     */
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
        // Each row pairs a row label's resource id with the route its click must push.
        Object[][] rows = {{R.string.set_providers, ProvidersRoute.INSTANCE}, {R.string.set_accounts, AccountsRoute.INSTANCE},
                {R.string.home_14, StorageRoute.INSTANCE}, {R.string.home_7, AboutRoute.INSTANCE},
                {R.string.set_permissions, PermissionsRoute.INSTANCE}, {R.string.set_github, GitHubRoute.INSTANCE},
                {R.string.set_mcp, McpRoute.INSTANCE}, {R.string.set_commands, CommandsRoute.INSTANCE},
                {R.string.set_bridge, BridgeRoute.INSTANCE}, {R.string.set_control, ControlRoute.INSTANCE}};
        for (Object[] row : rows) {
            screen.click(s((Integer) row[0]));
            // The click pushes the route at once, before any idle, so the top can be checked
            // immediately.
            assertEquals(row[1], activity.navStack.get(activity.navStack.size() - 1));
            // After recomposition the sub-screen's text must begin with the same label the hub
            // showed.
            assertTrue(idle().dump().startsWith(s((Integer) row[0])));
            activity.onBackPressed();
            // After back, the screen is captured again, and Settings must be on top before the
            // next row is clicked.
            screen = idle();
            assertEquals(SettingsRoute.INSTANCE, activity.navStack.get(activity.navStack.size() - 1));
        }
    }

    @Test
    public void defaultReasoningIsSaved() throws InterruptedException {
        ComposeView screen = open(SettingsRoute.INSTANCE);
        screen.click("high");
        screen = idle();
        // The choice is stored under "reasoning", and the default null shows that no value was
        // there before the click.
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
        // prov_22 is the save button these editors share, as the provider, command and GitHub
        // tests use it too.
        screen.click(s(R.string.prov_22));
        screen = idle();
        McpServer server = repo().mcpStore.loadServers().get(0);
        assertEquals("docs", server.getName());
        assertEquals("https://mcp.example/sse", server.getUrl());
        assertTrue(screen.dump().contains("docs"));

        screen.click(s(R.string.cmd_edit));
        screen = idle();
        // Switching remote off turns the server into a local one with a command field instead of a
        // URL.
        screen.toggle(s(R.string.mcp_remote));
        screen = idle();
        screen.type(s(R.string.mcp_cmd), "npx docs-mcp");
        screen = idle();
        screen.click(s(R.string.prov_22));
        screen = idle();
        server = repo().mcpStore.loadServers().get(0);
        // The edit replaced the same first entry rather than adding one, now local with the typed
        // command.
        assertEquals(Arrays.asList(false, "npx docs-mcp"), Arrays.asList(server.getRemote(), server.getCommand()));
        assertTrue(screen.dump(), screen.dump().contains(s(R.string.mcp_local)) && screen.dump().contains("npx docs-mcp"));

        // The switch labelled with the server's name changes its enabled flag without opening the
        // editor.
        screen.toggle("docs");
        screen = idle();
        assertFalse(repo().mcpStore.loadServers().get(0).getEnabled());
        assertTrue(screen.dump(), screen.dump().contains("[Switch off]"));
        // The map built for the agent keeps disabled servers and writes them with "enabled":false.
        assertTrue(repo().mcpStore.buildServerMap().toString().contains("\"enabled\":false"));

        // Unlike deleting a chat on Home, a single click here removes the server.
        screen.click(s(R.string.chat_39));
        screen = idle();
        assertTrue(repo().mcpStore.loadServers().isEmpty());
        assertFalse(screen.dump().contains("docs"));
    }

    @Test
    public void commandEditDelete() throws InterruptedException {
        activity = Start.launch();
        // The command is seeded through the store; the screen shows it under its name with a
        // leading slash.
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
        // The map built for the agent reflects the edited description.
        assertTrue(repo().commandStore.buildCommandMap().toString().contains("Runs the tests"));

        screen.click(s(R.string.chat_39));
        screen = idle();
        assertTrue(repo().commandStore.loadCommands().isEmpty());
        assertFalse(screen.dump().contains("/test"));
    }

    @Test
    public void providerEditKeepsItsSavedKeyAndDeleteRemovesIt() throws InterruptedException {
        activity = Start.launch();
        // The provider is saved with "sealed" as its key cipher, so editing only the name must
        // keep that value and the one model.
        repo().providersStore.saveProviders(new ArrayList<>(Arrays.asList(new ByokProvider("byok-3", "Local", "http://127.0.0.1:9/v1", "sealed",
                Arrays.asList(new ByokModel("m1", "M1", false, 0, 0))))));
        activity.navStack.add(ProvidersRoute.INSTANCE);
        ComposeView screen = idle();
        screen.click(s(R.string.cmd_edit));
        screen = idle();
        screen.type(s(R.string.mcp_name), "Renamed");
        screen = idle();
        screen.click(s(R.string.prov_22));
        screen = idle();
        ByokProvider saved = (ByokProvider) repo().providersStore.loadProviders().get(0);
        // Id, name, key cipher and model count are compared at once, so any field the edit dropped
        // shows in the failure.
        assertEquals(Arrays.asList("byok-3", "Renamed", "sealed", 1), Arrays.asList(saved.getId(), saved.getName(), saved.getKeyCipher(), saved.getModels().size()));
        assertTrue(screen.dump(), screen.dump().contains("Renamed"));
        screen.click(s(R.string.chat_39));
        screen = idle();
        assertTrue(repo().providersStore.loadProviders().isEmpty());
        assertFalse(screen.dump().contains("Renamed"));
    }

    @Test
    public void githubTokenIsRemoved() throws InterruptedException {
        activity = Start.launch();
        // A config file is written directly so there is a saved token for the remove button to act
        // on.
        unnamed.FileLinks.writeText(repo().fileChecksum.file, "{\"patCipher\":\"AAAA\",\"username\":\"fox\"}");
        activity.navStack.add(GitHubRoute.INSTANCE);
        ComposeView screen = idle();
        screen.click(s(R.string.chat_19));
        screen = idle();
        // Removing deletes the whole config file rather than clearing the token inside it.
        assertFalse(repo().fileChecksum.file.exists());
        assertTrue(screen.dump().contains(s(R.string.gh_removed)));
    }

    @Test
    public void bridgeSwitchSetsPref() throws InterruptedException {
        ComposeView screen = open(BridgeRoute.INSTANCE);
        screen.toggle(s(R.string.set_bridge));
        screen = idle();
        // The switch writes the "bridge" pref, and the false default means it was set rather than
        // preexisting.
        assertTrue(repo().prefs.prefs.getBoolean("bridge", false));
        assertTrue(screen.dump().contains("[Switch on]"));
    }

    @Test
    public void controlAsksThenSetsPref() throws InterruptedException {
        ComposeView screen = open(ControlRoute.INSTANCE);
        screen.toggle(s(R.string.ctl_enable));
        screen = idle();
        // Turning control on first shows a warning; until it is confirmed the pref stays false.
        assertTrue(screen.dump(), screen.dump().contains(s(R.string.ctl_warn_title)) && screen.dump().contains(s(R.string.ctl_warn_text)));
        assertFalse(repo().prefs.prefs.getBoolean("screenControl", false));
        screen.click(s(R.string.ctl_warn_confirm));
        screen = idle();
        assertTrue(repo().prefs.prefs.getBoolean("screenControl", false));
        assertTrue(screen.dump().contains("[Switch on]"));
        // Confirming also opens the system accessibility settings, seen as the next activity
        // Robolectric recorded.
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        screen.toggle(s(R.string.ctl_enable));
        screen = idle();
        // Turning it off needs no warning; the default true proves false was actually stored.
        assertFalse(repo().prefs.prefs.getBoolean("screenControl", true));
        assertTrue(screen.dump().contains("[Switch off]"));
    }

    /** Settings opened on an installed environment (the setup run as a user does). */
    private ComposeView installedSettings() throws InterruptedException {
        activity = Start.launch();
        Start.install(activity);
        activity.navStack.add(SettingsRoute.INSTANCE);
        return idle();
    }

    /** Clicks a maintenance action and waits until the screen shows one of the outcomes; returns the screen's text. */
    private String runUntil(ComposeView screen, String button, String... outcomes) throws InterruptedException {
        screen.click(button);
        // The wait ends on any outcome text or after 60000 ms; the result isn't checked, so a
        // timeout shows up as a failing assertion on the returned dump.
        Start.poll(() -> Arrays.stream(outcomes).anyMatch(screen.dump()::contains), 60000);
        return screen.dump();
    }

    /** ST1: the health check passes on the installed environment, and names H7 once the agent server's file is gone. */
    @Test
    public void healthCheckPassesThenFailsWithoutTheServer() throws InterruptedException {
        ComposeView screen = installedSettings();
        // set_22 formatted with an empty id gives the text every failure starts with, so both a
        // pass and any failure end the wait.
        String shown = runUntil(screen, s(R.string.set_check), s(R.string.set_21), activity.getString(R.string.set_22, ""));
        assertTrue(shown, shown.contains(s(R.string.set_21)));
        // The delete must succeed, which also proves the agent server's file existed in the rootfs
        // before the second check.
        assertTrue(new java.io.File(repo().app.getPaths().rootfsDir, "opt/opencode/1.18.34/opencode").delete());
        shown = runUntil(screen, s(R.string.set_check), activity.getString(R.string.set_22, ""));
        assertTrue(shown, shown.contains(activity.getString(R.string.set_22, "H7")));
        // The failed check id is also saved in the bootstrapper's stored health, not just shown.
        assertEquals(Arrays.asList("H7"), repo().bootstrapper.loadState().getHealth().getFailed());
    }

    /** ST2: the package cache is cleaned inside the rootfs (through the proot stand-in); this machine's own apt lists stay. */
    @Test
    public void packageCacheIsCleanedInTheRootfs() throws Exception {
        ComposeView screen = installedSettings();
        java.io.File rootfs = repo().app.getPaths().rootfsDir;
        java.io.File lists = new java.io.File(rootfs, "var/lib/apt/lists");
        assertTrue(lists.mkdirs() || lists.isDirectory());
        java.nio.file.Files.write(new java.io.File(lists, "stale_Packages").toPath(), new byte[]{1});
        // The host's own list is read before cleaning, to show afterwards that cleaning touched
        // only the rootfs copy.
        String[] hostLists = new java.io.File("/var/lib/apt/lists").list();
        // set_26 formatted with 0 and cut at the first "0" leaves its leading text, which matches
        // the message whatever count it reports.
        String shown = runUntil(screen, s(R.string.set_clean), s(R.string.set_25), activity.getString(R.string.set_26, 0).split("0")[0]);
        assertTrue(shown, shown.contains(s(R.string.set_25)));
        // The stale file is gone and only the "partial" directory remains in the rootfs lists.
        assertEquals(Arrays.asList("partial"), Arrays.asList(lists.list()));
        assertEquals(Arrays.toString(hostLists), Arrays.toString(new java.io.File("/var/lib/apt/lists").list()));
    }

    /**
     * ST3: package repair has nothing to do while no install was cut short; after one, dpkg configures the package it
     * left half done inside the rootfs; a package whose dependency is missing makes the repair fail with dpkg's error.
     */
    @Test
    public void packageRepairFollowsTheInterruptedInstall() throws Exception {
        ComposeView screen = installedSettings();
        // Index 0 is the repaired message, 1 nothing to do, and 2 the start of the failure message
        // with an empty detail.
        String[] outcomes = {s(R.string.set_29), s(R.string.set_30), activity.getString(R.string.set_31, "")};
        String shown = runUntil(screen, s(R.string.set_repair), outcomes);
        assertTrue(shown, shown.contains(s(R.string.set_30)));

        unnamed.Bootstrapper bootstrapper = repo().bootstrapper;
        // The stored state is rewritten with an InProgress entry for L2, marking an install as cut
        // short so repair has work to do.
        bootstrapper.writeState(bootstrapper.loadState().copy(1, null, bootstrapper.loadState().getLayers(),
                new dev.fox.opencode.core.InProgress("L2", "1.18.34", System.currentTimeMillis()), null, bootstrapper.loadState().getHealth(), null));
        java.io.File status = new java.io.File(repo().app.getPaths().rootfsDir, "var/lib/dpkg/status");
        status.getParentFile().mkdirs();
        // A minimal dpkg status stanza left half-configured, for dpkg --configure -a to finish.
        String half = "Package: foo\nStatus: install ok half-configured\nVersion: 1.0\nArchitecture: all\nMaintainer: x <x@example.com>\nDescription: test\n";
        java.nio.file.Files.write(status.toPath(), (half + "\n").getBytes());
        // Only the repaired outcome ends this wait, so a failed or idle repair fails on the
        // assertion below.
        shown = runUntil(screen, s(R.string.set_repair), outcomes[0]);
        assertTrue(shown, shown.contains(s(R.string.set_29)));
        // dpkg rewrote the rootfs status file, marking the package installed.
        assertTrue(new String(java.nio.file.Files.readAllBytes(status.toPath())).contains("Status: install ok installed"));

        // The stanza now depends on bar, which the status file doesn't list, so configuring it
        // fails.
        java.nio.file.Files.write(status.toPath(), (half.replace("ok installed", "ok half-configured") + "Depends: bar\n\n").getBytes());
        shown = runUntil(screen, s(R.string.set_repair), outcomes[2]);
        // The failure message carries dpkg's command and its exit status 1.
        assertTrue(shown, shown.contains(activity.getString(R.string.set_31, "dpkg --configure -a failed with 1")));
    }

    /**
     * ST5: the SDK licence comes from the repository XML at the address the setting names (here a small repository
     * on 127.0.0.1). An empty licence can't be accepted; the real one, accepted, installs the optional layer through
     * its sdkmanager step inside the rootfs, and Setup shows it done.
     */
    @Test
    public void sdkLicenceAcceptedInstallsTheOptionalLayer() throws Exception {
        ComposeView screen = installedSettings();
        // A one-element array lets the handler lambda serve whichever licence the test has set
        // most recently; the first one is empty.
        String[] answer = {"<license id=\"android-sdk-license\" type=\"text\">\n</license>"};
        // Port 0 lets the system pick a free port, read back below to build the repository
        // address.
        com.sun.net.httpserver.HttpServer repository = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        repository.createContext("/repository2-3.xml", exchange -> {
            byte[] body = ("<?xml version=\"1.0\"?><sdk:sdk-repository xmlns:sdk=\"http://schemas.android.com/sdk/android/repo/repository2/03\">"
                    + answer[0] + "<remotePackage path=\"platform-tools\"/></sdk:sdk-repository>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        repository.start();
        try {
            repo().prefs.prefs.edit().putString("sdkRepository", "http://127.0.0.1:" + repository.getAddress().getPort() + "/repository2-3.xml").apply();
            screen.click(s(R.string.setup_4));
            // The empty licence element is reported as "license not found", and accepting it must
            // not request the layer.
            Start.poll(() -> screen.dump().contains("license not found"), 20000);
            assertTrue(screen.dump(), screen.dump().contains("license not found"));
            screen.click(s(R.string.set_accept));
            idle();
            assertFalse(repo().prefs.prefs.getBoolean("l3Requested", false));
            screen.click(s(R.string.acc_cancel));
            idle();

            // The XML entity &amp; decodes to "&", which is why the shown and stored licence text
            // contains a plain ampersand.
            answer[0] = "<license id=\"android-sdk-license\" type=\"text\">Terms &amp; conditions for the test SDK</license>";
            screen.click(s(R.string.setup_4));
            Start.poll(() -> screen.dump().contains("Terms & conditions for the test SDK"), 20000);
            screen.click(s(R.string.set_accept));
            idle();
        } finally {
            // The server stops in finally, so a failed wait doesn't leave it bound; the install
            // below needs only the licence fetched already.
            repository.stop(0);
        }
        assertEquals("Terms & conditions for the test SDK", repo().prefs.prefs.getString("sdkLicense", null));
        assertTrue(repo().prefs.prefs.getBoolean("l3Requested", false));
        assertEquals(unnamed.SetupRoute.INSTANCE, activity.navStack.get(activity.navStack.size() - 1));
        // Accepting opens Setup, whose text begins with the optional layer's title and its
        // download size.
        assertTrue(Start.screen(activity).dump(), Start.screen(activity).dump().startsWith(s(R.string.setup_4) + "\nThis downloads 604 B."));
        // Robolectric only records started services, so the one the accept started is built and
        // given a start command by hand.
        android.content.Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        org.robolectric.android.controller.ServiceController<dev.fox.opencode.bootstrap.BootstrapService> service =
                org.robolectric.Robolectric.buildService(dev.fox.opencode.bootstrap.BootstrapService.class, started).create().startCommand(0, 1);
        try {
            // Done means L3 is recorded in the stored layers and the live state reached READY; the
            // service is destroyed in finally either way.
            assertTrue(Start.poll(() -> repo().bootstrapper.loadState().getLayers().containsKey("L3")
                    && ((unnamed.UiState) repo().bootstrapper.state.getValue()).phase == unnamed.BootstrapStatus.READY, 60000));
        } finally {
            service.destroy();
        }
        java.io.File sdk = new java.io.File(repo().app.getPaths().rootfsDir, "opt/android-sdk");
        // The sdkmanager step left platform and build-tools files inside the rootfs's SDK
        // directory.
        assertTrue(new java.io.File(sdk, "platforms/android-34/source.properties").isFile() && new java.io.File(sdk, "build-tools/34.0.0").isDirectory());
        // The Setup step for the layer is DONE with all 604 of its 604 bytes counted.
        assertTrue(((unnamed.UiState) repo().bootstrapper.state.getValue()).layers.contains(
                new unnamed.SetupStep("Android SDK", unnamed.BootstrapTaskState.DONE, 604L, 604L)));
    }

    /** The next browser intent (ACTION_VIEW) the app started, waiting for it; other started activities are passed over. */
    private android.content.Intent browser() throws InterruptedException {
        android.content.Intent[] view = new android.content.Intent[1];
        Start.poll(() -> {
            // Started activities are drained until an ACTION_VIEW turns up; the loop stops there,
            // leaving any later intents queued for the next call.
            for (android.content.Intent next; view[0] == null && (next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null; ) {
                if (android.content.Intent.ACTION_VIEW.equals(next.getAction())) view[0] = next;
            }
            return view[0] != null;
        }, 120000);
        // After 120000 ms without a browser intent, the failure message is the current screen
        // dump.
        assertTrue(idle().dump(), view[0] != null);
        return view[0];
    }

    /** The page at the authorize URL the app opened in the browser (the login server's stand-in page): its text. */
    private static String openInBrowser(android.content.Intent view) throws java.io.IOException {
        assertEquals(android.content.Intent.ACTION_VIEW, view.getAction());
        // The authorize URL must point to a loopback login server and carry a state parameter.
        assertTrue(view.getDataString(), view.getDataString().startsWith("http://127.0.0.1:") && view.getDataString().contains("/oauth/authorize?state="));
        // Fetching the page is the only browser action; for the approving sign-in that fetch is
        // what completes it.
        try (java.io.InputStream page = new java.net.URL(view.getDataString()).openStream()) {
            return new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * Accounts (A1, A2): Connect starts the sign-in on the login server (the agent stand-in in the rootfs) and opens
     * its authorize URL in the browser. A code sign-in (anthropic) takes the code the page shows, pasted into the
     * dialog (an empty one is refused); an approving one (openai) finishes once the page was opened; Google's warning
     * goes on to sign in on Continue. Each provider then shows as connected.
     */
    @Test
    public void accountsConnectThroughTheLoginServer() throws Exception {
        activity = Start.launch();
        Start.install(activity);
        activity.navStack.add(AccountsRoute.INSTANCE);
        ComposeView screen = idle();
        screen.click(s(R.string.acc_connect));
        String page = openInBrowser(browser());
        // The code sign-in's page shows its code as the text of the first h1 element.
        java.util.regex.Matcher code = java.util.regex.Pattern.compile("<h1>([^<]+)</h1>").matcher(page);
        assertTrue(page, code.find());
        Start.poll(() -> screen.dump().contains(s(R.string.acc_finish)), 5000);
        screen.click(s(R.string.acc_finish));
        idle();
        // Finishing with the field empty keeps the dialog open and writes no auth file.
        assertTrue(screen.dump(), screen.dump().contains(s(R.string.acc_finish)) && !repo().app.getPaths().authFile.exists());
        // The code field has an empty label, so it is found by the empty string.
        screen.type("", code.group(1));
        idle();
        screen.click(s(R.string.acc_finish));
        Start.poll(() -> repo().serverManager.connectedProviders().contains("anthropic") && !screen.dump().contains(s(R.string.acc_finish)), 20000);
        // A connected provider's row lists its id followed by disconnect and reconnect buttons.
        assertTrue(screen.dump(), screen.dump().contains("anthropic\n[Button]\n  " + s(R.string.acc_disconnect) + "\n[Button]\n  " + s(R.string.acc_reconnect)));

        screen.click(s(R.string.acc_connect));
        page = openInBrowser(browser());
        assertTrue(page, page.contains("Signed in to openai"));
        Start.poll(() -> screen.dump().contains("openai\n[Button]\n  " + s(R.string.acc_disconnect)), 20000);
        assertTrue(screen.dump(), screen.dump().contains("openai\n[Button]\n  " + s(R.string.acc_disconnect)));

        screen.click(s(R.string.acc_connect));
        idle();
        // The third provider first shows a warning; only its confirm button starts the sign-in and
        // opens the browser.
        screen.click(s(R.string.acc_google_warn_ok));
        page = openInBrowser(browser());
        assertTrue(page, page.contains("Signed in to google"));
        Start.poll(() -> screen.dump().contains("google\n[Button]\n  " + s(R.string.acc_disconnect)), 20000);
        assertTrue(screen.dump(), screen.dump().contains("google\n[Button]\n  " + s(R.string.acc_disconnect)));
    }

    /** The environment of a process and its descendants, each as /proc shows it ("KEY=value" entries). */
    private static String environments(ProcessHandle process) {
        StringBuilder all = new StringBuilder();
        // NUL separators become newlines, so every entry ends with one and, apart from the very
        // first, starts after one.
        java.util.stream.Stream.concat(java.util.stream.Stream.of(process), process.descendants()).forEach(each -> {
            try {
                all.append(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/proc/" + each.pid() + "/environ"))).replace('\0', '\n'));
            } catch (java.io.IOException gone) {
                // The process has ended.
            }
        });
        return all.toString();
    }

    /**
     * GitHub (G1): Save asks for a token while none is saved; typed, it is stored encrypted under the app's key with the
     * user name and e-mail, as FileChecksum reads them. A chat's runtime then gets the token in the agent server's
     * environment, and its workspace's git the user name and e-mail.
     */
    @Test
    public void githubTokenIsSavedAndReachesTheAgent() throws Exception {
        activity = Start.launch();
        Start.install(activity);
        // The provider maps the AndroidKeyStore type to the test key store class and is added once
        // per JVM, as a second test run in the same JVM would find it already registered.
        if (java.security.Security.getProvider("FoxTestKeys") == null) {
            java.security.Security.addProvider(new java.security.Provider("FoxTestKeys", "1", "Android Keystore stand-in") {{
                put("KeyStore.AndroidKeyStore", BackgroundJobsTest.TestKeyStore.class.getName());
            }});
        }
        activity.navStack.add(GitHubRoute.INSTANCE);
        ComposeView screen = idle();
        // Saving with no token shows the need-token message and writes no config file.
        screen.click(s(R.string.prov_22));
        screen = idle();
        assertTrue(screen.dump(), screen.dump().contains(s(R.string.gh_need_token)));
        assertFalse(repo().fileChecksum.file.exists());

        screen.type(s(R.string.gh_pat_hint), "ghp_fox123");
        screen.type(s(R.string.gh_username), "fox");
        screen.type(s(R.string.gh_email), "fox@example.com");
        screen = idle();
        screen.click(s(R.string.prov_22));
        screen = idle();
        // After saving, the screen confirms it and no longer shows the token hint.
        assertTrue(screen.dump(), screen.dump().contains(s(R.string.gh_saved)) && !screen.dump().contains(s(R.string.gh_token_hint)));
        dev.fox.opencode.models.GitHubConfig saved = repo().fileChecksum.load();
        assertEquals(Arrays.asList("fox", "fox@example.com"), Arrays.asList(saved.getUsername(), saved.getEmail()));
        // The stored cipher mustn't contain the plain token, yet readGithubToken decrypts it back.
        assertFalse(saved.getPatCipher().contains("ghp_fox123"));
        assertEquals("ghp_fox123", repo().fileChecksum.readGithubToken());

        String chat = repo().chatManager.createChat().getId();
        unnamed.SlotClient slot = (unnamed.SlotClient) repo().jobs.slots.get(0);
        // The slot service is created and bound in-process, and its messenger is set on the client
        // directly, so the client talks to this instance.
        unnamed.SlotService service = org.robolectric.Robolectric.buildService(dev.fox.opencode.slot.Slot0Service.class).create().get();
        slot.serviceMessenger = new android.os.Messenger(service.onBind(new android.content.Intent()));
        // startTurn is a suspend function, so it is called through runBlocking with the
        // continuation passed as its last argument.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                slot.startTurn(chat, false, "opencode/big-pickle", "medium", false, false, false, 600000L, 1L, cont));
        assertTrue(Start.poll(() -> slot._state.getValue().phase.equals("ready"), 60000));
        String env = environments(service.runtime.serverProcess.toHandle());
        // Newlines on both sides make each check match whole environment entries rather than part
        // of a longer value.
        assertTrue(env.contains("\nGH_TOKEN=ghp_fox123\n") && env.contains("\nGITHUB_TOKEN=ghp_fox123\n"));
        String git = new String(java.nio.file.Files.readAllBytes(new java.io.File(repo().app.getPaths().chat(chat).workspace, ".git/config").toPath()));
        // The workspace's git config gets the saved user name and e-mail.
        assertTrue(git, git.contains("name = fox") && git.contains("email = fox@example.com"));
        // The chat's runtime is stopped, and the test waits for the slot to report "stopped" so no
        // server process outlives the test.
        slot.stop(chat);
        assertTrue(Start.poll(() -> slot._state.getValue().phase.equals("stopped"), 20000));
    }
}
