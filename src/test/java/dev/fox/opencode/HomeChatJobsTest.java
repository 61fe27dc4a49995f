/*
 * Drives Home and the chat screen through ComposeView clicks, typing and dumps, as a user would,
 * for jobs that need no running agent server. Each test launches the activity, seeds chats or
 * providers through the container's stores, and pushes routes onto navStack. Work that runs on
 * background threads is awaited with Start.poll; main-looper work is flushed with idle(). The
 * assertions read both the rendered text and the stores, such as chatStore, providersStore and
 * prefs, to check that a screen action changed the stored state.
 */
package dev.fox.opencode;

import android.content.SharedPreferences;
import android.os.Looper;

import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.ChatRoute;
import unnamed.ComposeView;
import unnamed.FilesRoute;
import unnamed.HomeRoute;
import unnamed.JobState;
import unnamed.SlotClient;

/** The jobs of Home and of the chat screen that need no agent server, driven from the screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class HomeChatJobsTest {
    private MainActivity activity;
    private ComposeView screen;

    /** Starts the app with room for chats, makes chats with these titles and opens Home. */
    private void home(String... titles) throws InterruptedException {
        activity = Start.launch();
        // Registers 1 << 22 = 4,194,304 blocks for the data directory, with 1 << 21 = 2,097,152 of
        // them free and available, so storage checks see half the space free.
        ShadowStatFs.registerStats(activity.getContainer().app.getPaths().dataDir, 1 << 22, 1 << 21, 1 << 21);
        for (String title : titles) {
            ChatMeta chat = activity.getContainer().chatManager.createChat();
            // The updater ignores its argument and rebuilds the record from the value createChat
            // returned, giving it the wanted title. The positions passed as null, false or 0 take
            // those values rather than the old ones.
            activity.getContainer().chatStore.updateChat(chat.getId(), meta -> chat.copy(chat.getId(), title, null, chat.getProviderId(), chat.getModelId(),
                    null, null, chat.getExports(), false, chat.getCreatedAt(), chat.getLastUsedAt(), 0, null));
        }
        // Navigation is a push onto navStack; idling lets the UI recompose before the screen is
        // captured.
        activity.navStack.add(HomeRoute.INSTANCE);
        idle();
        screen = Start.screen(activity);
    }

    /** Opens a chat from its row on Home. */
    private ChatMeta openChat() throws InterruptedException {
        home("Alpha");
        screen.click("Alpha");
        idle();
        // The single seeded chat is at index 0, so this is the chat just opened.
        return chats().get(0);
    }

    private List<ChatMeta> chats() {
        return activity.getContainer().chatStore.chatsState.getValue();
    }

    private ChatMeta stored(ChatMeta chat) {
        return activity.getContainer().chatStore.findChat(chat.getId());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (idling the main looper) until the condition holds: background work runs on other threads. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Start.poll returns false once 20000 ms pass without the condition, and assertTrue turns
        // that into a failure.
        assertTrue(Start.poll(done, 20000));
    }

    /**
     * Clicks match visible text, so resource ids are resolved to strings first.
     */
    private void click(int label) {
        screen.click(activity.getString(label));
        idle();
    }

    private Object top() {
        return activity.navStack.get(activity.navStack.size() - 1);
    }

    @Test
    public void h1SearchesChatsAndOpensOne() throws InterruptedException {
        home("Alpha", "Beta", "Gamma", "Delta", "Epsilon");
        // "TA" must match without regard to case: Beta and Delta contain "ta" while Alpha, Gamma
        // and Epsilon don't, so the count line reads 2 of 5.
        screen.type(activity.getString(R.string.home_search), "TA");
        idle();
        String shown = screen.dump();
        assertTrue(shown, shown.contains(activity.getString(R.string.home_16, 2, 5)) && shown.contains("Beta") && shown.contains("Delta"));
        assertFalse(shown, shown.contains("Gamma"));
        screen.click("Delta");
        idle();
        // The pushed ChatRoute carries only an id, so the store is used to confirm it names the
        // clicked chat.
        assertEquals("Delta", activity.getContainer().chatStore.findChat(((ChatRoute) top()).chatId).getTitle());
    }

    @Test
    public void h2NewChatOpensIt() throws InterruptedException {
        home();
        click(R.string.home_5);
        // Creation finishes off the main thread, so the test waits for the route rather than
        // asserting right after the click.
        await(() -> top() instanceof ChatRoute);
        assertEquals(new ChatRoute(chats().get(0).getId()), top());
    }

    @Test
    public void h3CloneOpensANewChatForTheRepository() throws InterruptedException {
        home();
        click(R.string.home_24);
        screen.type(activity.getString(R.string.gh_repo_url), "https://github.com/owner/repo");
        idle();
        click(R.string.home_31);
        await(() -> top() instanceof ChatRoute);
        assertEquals(new ChatRoute(chats().get(0).getId()), top());
        // The new chat's input field is prefilled with the clone command for the typed repository
        // URL, and it appears only after background work.
        await(() -> screen.dump().contains("[TextField \"git clone https://github.com/owner/repo\"]"));
    }

    @Test
    public void h4DeleteAsksThenRemovesTheChat() throws InterruptedException {
        home("Alpha");
        // The first click only asks; the confirmation text is shown, and the same label clicked
        // again confirms the deletion.
        click(R.string.chat_39);
        assertTrue(screen.dump().contains(activity.getString(R.string.chat_38)));
        click(R.string.chat_39);
        await(() -> chats().isEmpty() && !screen.dump().contains("Alpha"));
        // What it freed, as the app's storage stats measure it (ShadowStorageStats).
        String[] told = activity.getString(R.string.home_3, "#").split("#");
        java.util.regex.Pattern freed = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(told[0]) + "\\d[\\d.]* [KMG]?B" + java.util.regex.Pattern.quote(told[1]));
        await(() -> freed.matcher(screen.dump()).find());
    }

    @Test
    public void c9c10ChoosesModelReasoningAndUltracode() throws InterruptedException {
        ChatMeta chat = openChat();
        // A saved provider with one model adds "M1 · Mine" to the chat's model list beside the
        // catalog model.
        ArrayList<ByokProvider> byok = new ArrayList<>(List.of(new ByokProvider("mine", "Mine", "http://localhost:1", "", List.of(new ByokModel("m1", "M1", false, 0, 0)))));
        activity.getContainer().providersStore.saveProviders(byok);
        await(() -> screen.dump().contains("Big Pickle")); // the model's name comes once the model list is read
        screen.click("Big Pickle");
        await(() -> screen.dump().contains("M1 · Mine"));
        screen.click("M1 · Mine");
        idle();
        assertEquals("m1", stored(chat).getModelId());
        // The default is stored as provider id and model id joined by a slash, so "mine" and "m1"
        // give "mine/m1".
        assertEquals("mine/m1", ((SharedPreferences) activity.getContainer().prefs.prefs).getString("defaultModel", null));
        assertFalse(screen.dump().contains("Big Pickle"));

        // Clicking the now-selected model label again opens the reasoning choices that include
        // "xhigh".
        screen.click("M1 · Mine");
        await(() -> screen.dump().contains("xhigh"));
        screen.click("high");
        screen.toggle("xhigh"); // the ultracode switch below the efforts (the sources give it no label)
        idle();
        assertEquals("high", stored(chat).getReasoningEffort());
        assertEquals(Boolean.TRUE, stored(chat).getUltracode());
    }

    @Test
    public void c11HibernateStopsTheChatsRuntime() throws InterruptedException {
        ChatMeta chat = openChat();
        // The slot service's report: slot 0 runs this chat (the runtime itself can't run here).
        SlotClient slot = (SlotClient) activity.getContainer().jobs.slots.get(0);
        // Slot 0's state is set directly to report this chat as ready, so hibernating has a
        // runtime to stop; the test then waits for that state's phase to become "stopped".
        slot._state.setValue(JobState.copy(new JobState(), true, chat.getId(), "ready", 20000, "pw", false, null, 0, 0, 0, false, null, 1));
        click(R.string.chat_more);
        click(R.string.chat_hibernate);
        await(() -> slot._state.getValue().phase.equals("stopped"));
    }

    @Test
    public void c12RenamesTheChat() throws InterruptedException {
        ChatMeta chat = openChat();
        assertTrue(screen.dump().contains(activity.getString(R.string.chat_1)));
        click(R.string.chat_more);
        click(R.string.chat_rename);
        screen.type(activity.getString(R.string.chat_rename_label), "Fix the build");
        idle();
        String dialog = screen.dump();
        // While the new title is typed, the dialog offers cancel and doesn't show chat_30.
        assertTrue(dialog, dialog.contains(activity.getString(R.string.acc_cancel)) && !dialog.contains(activity.getString(R.string.chat_30)));
        // The confirming button has the same label as the menu item that opened the dialog.
        click(R.string.chat_rename);
        assertEquals("Fix the build", stored(chat).getTitle());
        assertTrue(screen.dump().contains("Fix the build"));
    }

    @Test
    public void c13c14FilesOpensTheChatsWorkspacePreviewFindsNoServer() throws InterruptedException {
        ChatMeta chat = openChat();
        click(R.string.chat_more);
        click(R.string.preview_run);
        // With no server, preview only shows a toast; the route check below shows it didn't
        // navigate away from the chat.
        await(() -> activity.getString(R.string.preview_no_server).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new ChatRoute(chat.getId()), top());
        click(R.string.chat_more);
        click(R.string.files_title);
        // Files opens on the chat's own workspace directory, taken from AppPaths for this chat id.
        assertEquals(new FilesRoute(activity.getContainer().app.getPaths().chat(chat.getId()).workspace.getPath()), top());
    }
}
