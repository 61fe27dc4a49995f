/*
 * Robolectric tests that drive the chat screen end to end through its UI: opening a chat from
 * Home, typing into the composer, pressing input-row buttons found by their position beside the
 * text field, and answering menus, dialogs and pickers. Every test starts with newChat, which sets
 * the activity, screen and slots fields that all the other helpers read. It also wires the three
 * slot services into bindService so that binding reaches them. The runtime and agent work on other
 * threads, so waits poll with await, which idles the main looper and fails with a dump of the
 * screen. server() reads the runtime's HTTP API directly to check what reached it, and
 * deliverStarts forwards started services, which Robolectric does not run itself.
 */
package dev.fox.opencode;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.models.ByokModel;
import dev.fox.opencode.models.ByokProvider;
import dev.fox.opencode.slot.Slot0Service;
import dev.fox.opencode.slot.Slot1Service;
import dev.fox.opencode.slot.Slot2Service;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.ChatRoute;
import unnamed.ComposeView;
import unnamed.LayoutNode;

/**
 * The chat's jobs on the agent server (its stand-in, run in the installed environment through the proot stand-in),
 * driven from the start as a user would: Home's "New chat", typing, the input row's buttons, the dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Set by newChat and read by every helper, so each test must call newChat before anything
     * else.
     */
    private MainActivity activity;
    /**
     * The composed screen tree that click, type, toggle and dump act on; composer.root holds the
     * input row.
     */
    private ComposeView screen;
    /**
     * The slot services created in newChat; deliverStarts hands each started intent to the one
     * whose class name matches the intent's component.
     */
    private final List<android.app.Service> slots = new ArrayList<>();

    /**
     * Starts the app, installs the environment, and lets binding a slot service reach it as Android would (Robolectric
     * binds none itself); then, past the permissions screen, "New chat" on Home opens a chat.
     */
    private ChatMeta newChat() throws InterruptedException {
        activity = Start.launch();
        Start.install(activity);
        // For each slot class, a service is created and its onBind binder is registered for an
        // intent naming that class, so the app's bindService gets the binder a running service
        // would return.
        for (Class<?> slot : new Class<?>[] {Slot0Service.class, Slot1Service.class, Slot2Service.class}) {
            // The raw Class cast is needed because buildService is generic in the service type and
            // the array only holds wildcards.
            android.app.Service service = (android.app.Service) Robolectric.buildService((Class) slot).create().get();
            slots.add(service);
            Intent intent = new Intent(activity.getApplication(), slot);
            shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(activity.getApplication(), slot), service.onBind(intent));
        }
        screen = Start.screen(activity);
        // Back leaves the permissions screen the launch lands on, reaching Home.
        activity.onBackPressed();
        idle();
        screen.click(activity.getString(R.string.home_5));
        // "New chat" pushes the route asynchronously; waiting for a ChatRoute on top keeps chat()
        // from casting some other route.
        await(() -> top() instanceof ChatRoute);
        return chat();
    }

    private ChatMeta chat() {
        // Looked up again on each call, so later changes such as the session id or exports are
        // seen; it throws if the top route is not a chat.
        return activity.getContainer().chatStore.findChat(((ChatRoute) top()).chatId);
    }

    private Object top() {
        // The top of the navigation stack is its last element; an empty stack would throw here.
        return activity.navStack.get(activity.navStack.size() - 1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (idling the main looper) until the condition holds: the runtime and the agent work on other threads. */
    private void await(BooleanSupplier done) throws InterruptedException {
        // Start.poll is given a 30000 ms limit; on timeout the assertion message is the whole
        // screen dump, so a failure shows what was on screen.
        assertTrue(screen.dump(), Start.poll(done, 30000));
    }

    private void awaitShown(String text) throws InterruptedException {
        await(() -> screen.dump().contains(text));
    }

    private static LayoutNode field(LayoutNode node) {
        // Depth-first, pre-order search: the first TextField found wins, and null comes back when
        // there is none, which callers do not check.
        if ("TextField".equals(node.kind)) return node;
        for (LayoutNode child : node.children) {
            LayoutNode found = field(child);
            if (found != null) return found;
        }
        return null;
    }

    /** The input row's button this many places after its text field (negative: before); the sources give their icons no label. */
    private LayoutNode inputButton(int offset) {
        // Send is located by this field, so the search must find the composer's text field, or
        // field.parent fails.
        LayoutNode field = field(screen.composer.root);
        List<LayoutNode> row = field.parent.children;
        // SEND selects the last button in the row; any other offset counts from the field. For
        // example, with the field at index 2, offset -1 gives index 1 and offset 2 gives index 4.
        return row.get(offset == Integer.MAX_VALUE ? row.size() - 1 : row.indexOf(field) + offset);
    }

    private void press(LayoutNode button) {
        // A disabled button fails the test with the dump instead of silently invoking its action.
        assertTrue(screen.dump(), button.enabled);
        // The click action is invoked directly and the looper idled, so state changes are
        // recomposed before the next lookup.
        button.clickAction().invoke();
        idle();
    }

    /**
     * A sentinel, not a real offset: Send is always the row's last button, however many buttons
     * sit between it and the field.
     */
    private static final int SEND = Integer.MAX_VALUE;

    /** Types into the chat's input (it has no placeholder to find it by). */
    private void type(String text) {
        // onValueChange replaces the whole text; it does not append, so each call sets the input
        // exactly.
        field(screen.composer.root).onValueChange.invoke(text);
        idle();
    }

    private void send(String text) {
        type(text);
        press(inputButton(SEND));
    }

    /**
     * Sticky across calls: once a TURN start has been seen it stays true, because
     * getNextStartedService consumes each intent from the queue.
     */
    private boolean turn;

    /** Hands the services the app started to the running slot services, as Android does; says whether the turn's foreground start came. */
    private boolean deliverStarts() {
        // Drains every queued started service, delivering each with flags 0 and start id 1 to the
        // slot service of the same class.
        for (Intent started; (started = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
            for (android.app.Service slot : slots) {
                if (slot.getClass().getName().equals(started.getComponent().getClassName())) slot.onStartCommand(started, 0, 1);
            }
            // |= keeps a TURN seen earlier in the drain, or in an earlier call, from being lost.
            turn |= "dev.fox.opencode.action.TURN".equals(started.getAction());
        }
        return turn;
    }

    /** What the screen's menu item of this label does. */
    private void menu(int label) {
        // The overflow menu is opened by its label and idled so its items are composed before the
        // item is clicked.
        screen.click(activity.getString(R.string.chat_more));
        idle();
        screen.click(activity.getString(label));
        idle();
    }

    /** The chat's runtime as the stand-in server sees it: GET of this path with the runtime's password. */
    private String server(String path) throws IOException {
        // The chat's slot client holds the port and password of its runtime; the cast assumes
        // findSlot returns a SlotClient for this chat.
        unnamed.JobState state = ((unnamed.SlotClient) activity.getContainer().jobs.findSlot(chat().getId()))._state.getValue();
        // Basic authorization uses a fixed user name and the runtime's password on the loopback
        // address.
        okhttp3.Request request = new okhttp3.Request.Builder().url("http://127.0.0.1:" + state.port + path)
                .header("Authorization", okhttp3.Credentials.basic("opencode", state.password)).build();
        // The response is closed by try-with-resources; the body is returned whatever the status
        // code.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private String ready() {
        return activity.getString(R.string.chat_5);
    }

    /** The turn is over: the status says Ready, Stop is gone and Send is offered again for the next prompt. */
    private void awaitReady() throws InterruptedException {
        // Some text is typed first because an empty input disables Send, and the ready condition
        // requires Send to be enabled.
        type("Next");
        // Turn over means three things together: the Ready status, an enabled Send, and no button
        // in the row whose action is a ViewModelAction.
        BooleanSupplier ready = () -> screen.dump().contains(ready()) && inputButton(SEND).enabled
                && field(screen.composer.root).parent.children.stream().noneMatch(b -> b.clickAction() instanceof unnamed.ViewModelAction);
        await(ready);
    }

    @Test
    public void c1OpeningAChatBootsItsRuntimeAndKeepsItsSession() throws Exception {
        ChatMeta chat = newChat();
        // The chat shows this text before anything is typed.
        assertTrue(screen.dump().contains(activity.getString(R.string.chat_1)));
        type("Say hi");
        // Typing starts the runtime: its booting status and then Ready must both appear before
        // Send is pressed.
        awaitShown(activity.getString(R.string.chat_3));
        awaitShown(ready());
        press(inputButton(SEND));
        awaitShown("You said: \"Say hi\"");
        // The session id is stored on the chat once the first reply has arrived.
        String session = chat().getSessionId();
        assertNotNull(session);
        // Back on Home and into the chat again (the session's first words name it): the stored session is reused and its messages read back.
        activity.onBackPressed();
        idle();
        // Home lists the chat under its first words.
        screen.click("Say hi");
        idle();
        type("Again"); // typing connects the chat to its runtime (as it boots it the first time)
        awaitShown("You said: \"Say hi\"");
        press(inputButton(SEND));
        awaitShown("You said: \"Again\"");
        // Reopening must reuse the same session rather than create a new one.
        assertEquals(session, chat().getSessionId());
    }

    @Test
    public void c1ALostEventStreamReconnectsAndResyncs() throws Exception {
        newChat();
        send("First");
        awaitShown("You said: \"First\"");
        // The chat's view model is reached through the Send button's action, which is a
        // MessageSender.
        unnamed.ChatViewModel chat = ((unnamed.MessageSender) inputButton(SEND).clickAction()).viewModel;
        // The event source is cancelled under the view model; the next reply must still arrive and
        // the stream must not end up closed.
        chat.stream.eventSource.cancel(); // the connection to the runtime drops
        send("Second");
        awaitShown("You said: \"Second\"");
        assertFalse(chat.stream.closed);
    }

    @Test
    public void c2SendsAPromptAndTheReplyStreamsIn() throws Exception {
        newChat();
        // An empty input offers no Send.
        assertFalse("sending an empty input is not offered", inputButton(SEND).enabled);
        send("Tell me about proot");
        // Polls until a TURN start has been delivered to its slot service, which posts the turn
        // notification checked below.
        await(this::deliverStarts);
        awaitShown(activity.getString(R.string.chat_4));
        awaitShown("You said: \"Tell me about proot\"");
        awaitShown(ready());
        // The server's stored messages must hold the exact prompt text.
        assertTrue(server("/session/" + chat().getSessionId() + "/message").contains("\"text\":\"Tell me about proot\""));
        // The slot's turn notification (posted when the turn began) says the turn is over.
        android.app.NotificationManager notifications = activity.getSystemService(android.app.NotificationManager.class);
        // The notification posted under id 2000 must come to carry the finishing title; the lookup
        // is repeated until it does.
        await(() -> activity.getString(R.string.notif_turn_finishing).equals(
                shadowOf(notifications).getNotification(2000).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString()));
    }

    @Test
    public void c6StopAbortsTheTurn() throws Exception {
        newChat();
        send("Be slow about it please");
        awaitShown(activity.getString(R.string.chat_4));
        // Two places after the field is the button that stops a running turn.
        press(inputButton(2));
        awaitShown(ready());
        // The abort is recorded on the server as an error on the message.
        assertTrue(server("/session/" + chat().getSessionId() + "/message").contains("MessageAbortedError"));
    }

    @Test
    public void c7PermissionReplyReachesTheServer() throws Exception {
        newChat();
        send("Ask permission first");
        // The same label is first waited for as the permission prompt and then clicked to grant
        // it.
        awaitShown(activity.getString(R.string.chat_34));
        screen.click(activity.getString(R.string.chat_34));
        // The reply echoes the permission reply the server received.
        awaitShown("Permission was given (\"once\")");
    }

    @Test
    public void c8QuestionAnswerReachesTheServer() throws Exception {
        newChat();
        send("A question for you");
        // The question's options are on screen once "Later" appears; "Yes" is selected, then the
        // answer is sent.
        awaitShown("Later");
        screen.click("Yes");
        idle();
        screen.click(activity.getString(R.string.chat_answer));
        awaitShown("You answered: Yes.");
    }

    @Test
    public void c8RejectedQuestionReachesTheServer() throws Exception {
        newChat();
        // Out of sight, the question comes as an "attention" notification with its text (B12).
        Start.launched.pause().stop();
        send("A question for you");
        android.app.NotificationManager notifications = activity.getSystemService(android.app.NotificationManager.class);
        // The notification id is the chat id's hashCode, so it is read back by the same id.
        await(() -> shadowOf(notifications).getNotification(chat().getId().hashCode()) != null);
        android.app.Notification asked = shadowOf(notifications).getNotification(chat().getId().hashCode());
        assertEquals("attention", asked.getChannelId());
        assertEquals("Should I go ahead with: \u201cA question for you\u201d?", asked.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
        // Back in sight, the question is still pending on screen.
        Start.launched.restart().resume();
        awaitShown("Later");
        screen.click(activity.getString(R.string.chat_36)); // Deny: the question is rejected
        await(() -> {
            try {
                // An IOException while the server is not answering yet counts as not done, so
                // polling continues.
                return server("/session/" + chat().getSessionId() + "/message").contains("The user dismissed this question");
            } catch (IOException e) {
                return false;
            }
        });
        awaitShown(ready());
    }

    @Test
    public void c16TodosShowAsTheAgentWritesThem() throws Exception {
        newChat();
        send("todo: read the code, fix the bug, run the tests");
        awaitShown("Todo 0/3");
        awaitShown("Todo 3/3");
    }

    @Test
    public void c17ErrorShowsInTheBannerUntilDismissed() throws Exception {
        newChat();
        send("error free_tier_limit reached");
        // The error's text and a link to accounts both show in the banner.
        awaitShown("Stand-in error asked for by the prompt");
        awaitShown(activity.getString(R.string.set_accounts));
        // Dismissing the banner removes its dismiss label from the screen.
        screen.click(activity.getString(R.string.chat_31));
        idle();
        assertFalse(screen.dump().contains(activity.getString(R.string.chat_31)));
        // The next error ends its turn at once: here the main thread comes back to the send only after the turn's idle.
        unnamed.ChatViewModel chat = ((unnamed.MessageSender) inputButton(SEND).clickAction()).viewModel;
        type("error free_tier_limit again");
        // Invoked without press so the looper is not idled; the thread then polls the state flow
        // until a banner is set and the chat is not busy.
        inputButton(SEND).clickAction().invoke();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end
                && (chat.stateFlow.getValue().banner == null || chat.stateFlow.getValue().busy); ) Thread.sleep(20);
        awaitShown(activity.getString(R.string.set_accounts));
        awaitReady();
        screen.click(activity.getString(R.string.set_accounts));
        idle();
        // The accounts link must put the accounts route on top of the stack.
        assertEquals(unnamed.AccountsRoute.INSTANCE, top());
    }

    @Test
    public void compactionSummarizesTheSession() throws Exception {
        newChat();
        // A session with nothing in it yet: the server refuses, and the refusal shows in the banner.
        type("S");
        awaitShown(ready());
        menu(R.string.chat_32);
        awaitShown("Nothing to compact");
        send("Something to remember");
        awaitShown("You said: \"Something to remember\"");
        awaitShown(ready());
        menu(R.string.chat_32);
        // After a message exists, compaction succeeds and a summary is shown.
        awaitShown("Summary of");
    }

    @Test
    public void c3SlashCommandChipRunsTheCommand() throws Exception {
        newChat();
        // The command is added in Settings' Commands.
        activity.navStack.add(unnamed.CommandsRoute.INSTANCE);
        idle();
        screen.click(activity.getString(R.string.cmd_add));
        idle();
        screen.type(activity.getString(R.string.mcp_name), "review");
        screen.type(activity.getString(R.string.cmd_template), "Review $ARGUMENTS carefully");
        idle();
        // The save label is shared with the providers screen.
        screen.click(activity.getString(R.string.prov_22));
        idle();
        // Back returns to the chat with the command saved.
        activity.onBackPressed();
        idle();
        // A leading slash brings up the command chips.
        type("/");
        awaitShown(ready());
        awaitShown("/review");
        screen.click("/review");
        idle();
        // Choosing a chip fills the input with the command and a trailing space, ready for its
        // arguments.
        assertEquals("/review ", field(screen.composer.root).text);
        type("/review the parser");
        press(inputButton(SEND));
        // "$ARGUMENTS" in the template is replaced by the words after the command.
        awaitShown("You said: \"Review the parser carefully\"");
        awaitReady();
        // A plain prompt after the command must still be sent and answered.
        send("Thanks");
        awaitShown("You said: \"Thanks\"");
    }

    /**
     * A provider of one's own key is added in Settings' Providers: Fetch models asks its base URL (a small OpenAI-compatible
     * server here) for the ids the key offers, or shows why it can't (no URL yet: nothing is saved); the model kept is
     * saved with the key encrypted, and a chat on that model answers.
     */
    @Test
    public void providerAddedWithItsFetchedModelsServesAChat() throws Exception {
        newChat();
        // The key store provider is registered once per JVM under a fixed name; the guard keeps
        // later tests from registering it twice.
        if (java.security.Security.getProvider("FoxTestKeys") == null) {
            java.security.Security.addProvider(new java.security.Provider("FoxTestKeys", "1", "Android Keystore stand-in") {{
                // The AndroidKeyStore type maps to BackgroundJobsTest.TestKeyStore, so encrypting
                // the key works on the JVM.
                put("KeyStore.AndroidKeyStore", BackgroundJobsTest.TestKeyStore.class.getName());
            }});
        }
        // Port 0 lets the system choose a free port, read back from getAddress for the base URL.
        com.sun.net.httpserver.HttpServer upstream = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        upstream.createContext("/v1/models", exchange -> {
            // Only this exact bearer header gets the model list with status 200; any other request
            // gets 401 with an empty object.
            boolean keyed = "Bearer sk-local".equals(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = (keyed ? "{\"object\":\"list\",\"data\":[{\"id\":\"tiny-coder\"},{\"id\":\"tiny-chat\"}]}" : "{}").getBytes();
            exchange.sendResponseHeaders(keyed ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        upstream.start();
        try {
            activity.navStack.add(unnamed.ProvidersRoute.INSTANCE);
            idle();
            screen.click(activity.getString(R.string.prov_add));
            idle();
            screen.click(activity.getString(R.string.prov_fetch));
            awaitShown(activity.getString(R.string.prov_fetch_failed, ""));
            // The failed fetch must not save a provider.
            assertTrue(activity.getContainer().providersStore.loadProviders().isEmpty());
            screen.type(activity.getString(R.string.mcp_name), "Local");
            screen.type(activity.getString(R.string.prov_base_url), "http://127.0.0.1:" + upstream.getAddress().getPort() + "/v1");
            screen.type(activity.getString(R.string.prov_api_key), "sk-local");
            idle();
            screen.click(activity.getString(R.string.prov_fetch));
            awaitShown("tiny-chat");
            // Toggling unticks the second model, so only the first one is saved.
            screen.toggle("tiny-chat"); // not wanted
            idle();
            screen.click(activity.getString(R.string.prov_22));
            idle();
            ByokProvider saved = (ByokProvider) activity.getContainer().providersStore.loadProviders().get(0);
            // The first saved provider gets the id byok-1 and keeps only the model left ticked.
            assertEquals(List.of("byok-1", "Local", List.of(new ByokModel("tiny-coder", "tiny-coder", false, 0, 0))), List.of(saved.getId(), saved.getName(), saved.getModels()));
            // The stored cipher must not contain the plain key, yet it must decrypt back to it.
            assertFalse(saved.getKeyCipher().contains("sk-local"));
            assertEquals("sk-local", unnamed.SharedHelpers.decryptKey(saved.getKeyCipher()));
            activity.onBackPressed();
            // Back on the chat, the model picker is opened by the current model's label.
            await(() -> screen.dump().contains("Big Pickle"));
            screen.click("Big Pickle");
            // Each added model is listed as its name and provider name joined by a middle dot; the
            // unticked model must be absent.
            await(() -> screen.dump().contains("tiny-coder \u00b7 Local"));
            assertFalse(screen.dump().contains("tiny-chat"));
            screen.click("tiny-coder \u00b7 Local");
            idle();
            send("Hello there");
            // The reply names the model as provider id, slash, model id.
            awaitShown("stand-in reply as byok-1/tiny-coder");
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            upstream.stop(0);
        }
    }

    /** A file of this machine's temporary folder with these bytes, as a picker's result names it. */
    private static Uri picked(String name, String text) throws IOException {
        // A fresh temporary directory on each call keeps files of the same name from colliding;
        // Uri.fromFile gives a file: URI.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.writeString(file.toPath(), text);
        return Uri.fromFile(file);
    }

    private void answerPicker(Intent result) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        // Permission requests queued by the start are skipped, so the result goes to the picker
        // the button opened.
        while (android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction())) {
            asked = shadow.getNextStartedActivityForResult(); // the start's notification permission request comes first
        }
        // The result is delivered with RESULT_OK against the picker's own intent.
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void c4PickedPhotoAndFileAreAttachedAndOneRemoved() throws Exception {
        newChat();
        // A provider is saved directly through the store so that its model can be picked for this
        // chat.
        activity.getContainer().providersStore.saveProviders(new ArrayList<>(List.of(new ByokProvider("mine", "Mine", "http://127.0.0.1:9/v1", "",
                List.of(new ByokModel("m1", "M1", true, 0, 0))))));
        await(() -> screen.dump().contains("Big Pickle"));
        screen.click("Big Pickle");
        await(() -> screen.dump().contains("M1 · Mine"));
        screen.click("M1 · Mine");
        idle();
        // The photo and file pickers sit two places and one place before the field.
        press(inputButton(-2));
        answerPicker(new Intent().setData(picked("photo.png", "not really a png")));
        press(inputButton(-1));
        answerPicker(new Intent().setData(picked("notes.txt", "remember the milk")));
        awaitShown("notes.txt");
        awaitShown("photo.png");
        // Clicking the chip's name removes that attachment.
        screen.click("notes.txt"); // its chip's button: Remove
        idle();
        assertFalse(screen.dump().contains("notes.txt"));
        press(inputButton(SEND));
        awaitShown("Attached: photo.png");
        // Only one file is reported after the removal.
        awaitShown("files: 1)");
    }

    /** Another app's file as its content provider hands it out: under the display name it gives, with the bytes of a file here. */
    public static class OtherAppFiles extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; each test sets these
         * fields before the provider is queried.
         */
        static String displayName;
        static File file;

        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The projection is ignored: every query returns one row holding only the display
            // name.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {displayName});
            return cursor;
        }
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Whatever the URI, the same file is opened read-only.
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The remaining operations do nothing, since picking a file only queries and opens.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void c4AFileThatCantBeReadShowsWhyAndANamedOneStaysInTheAttachments() throws Exception {
        ChatMeta chat = newChat();
        press(inputButton(-1));
        // The file is never created, so reading it fails and the reason is shown.
        answerPicker(new Intent().setData(Uri.fromFile(new File(Files.createTempDirectory("picked").toFile(), "gone.txt"))));
        awaitShown("No such file");
        Robolectric.setupContentProvider(OtherAppFiles.class, "other.app.files");
        // The display name climbs out of folders, but the copy must land directly in the chat's
        // attachments folder as escaped.txt.
        OtherAppFiles.displayName = "../../escaped.txt";
        OtherAppFiles.file = new File(picked("x", "from another app").getPath());
        press(inputButton(-1));
        answerPicker(new Intent().setData(Uri.parse("content://other.app.files/1")));
        awaitShown("escaped.txt");
        File attachments = new File(activity.getContainer().app.getPaths().chat(chat.getId()).workspace, "attachments");
        // The copied attachment holds the bytes of the provider's file.
        assertEquals("from another app", Files.readString(new File(attachments, "escaped.txt").toPath()));
    }

    @Test
    public void c5VoiceInputIsAppendedToTheInput() throws Exception {
        newChat();
        type("Please");
        // One place after the field is the voice button.
        press(inputButton(1));
        answerPicker(new Intent().putStringArrayListExtra("android.speech.extra.RESULTS", new ArrayList<>(List.of("fix the tests", "fix the texts"))));
        // Only the first recognition result is appended, after a space.
        assertEquals("Please fix the tests", field(screen.composer.root).text);
    }

    @Test
    public void c15AgentBuiltApkShowsAsACard() throws Exception {
        newChat();
        // The file is placed in the chat's workspace before the prompt, so the reply can show it
        // as a card.
        File apk = new File(activity.getContainer().app.getPaths().chat(chat().getId()).workspace, "app/build/app-debug.apk");
        apk.getParentFile().mkdirs();
        // Four bytes are written as the file's content.
        Files.write(apk.toPath(), new byte[] {'P', 'K', 3, 4});
        send("Build the app");
        awaitShown("app-debug.apk");
        screen.click(activity.getString(R.string.prov_22)); // Save (the card takes the word from the providers screen)
        await(() -> !chat().getExports().isEmpty());
        // Saving exports the file to a URI in the downloads collection.
        assertTrue(chat().getExports().get(0).startsWith("content://media/external/downloads/"));
        // Install: without the grant to install apps the app asks for it (the settings page); once granted, the file goes to the installer.
        screen.click(activity.getString(R.string.update_install));
        // The first click comes without the install grant; the grant is then given so the second
        // click can start an installer session.
        idle();
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        screen.click(activity.getString(R.string.update_install));
        await(() -> !activity.getPackageManager().getPackageInstaller().getAllSessions().isEmpty());
        // Hiding removes the card from the screen.
        screen.click(activity.getString(R.string.chat_apk_hide));
        idle();
        assertFalse(screen.dump().contains("app-debug.apk"));
    }

    /** Shares this intent into the app as Android does: it finds the app's activity by the manifest, and the running one gets it. */
    private void share(Intent intent) throws Exception {
        // The intent is resolved through the manifest: it must reach MainActivity in single-task
        // mode, so the running instance gets it.
        android.content.pm.ResolveInfo target = activity.getPackageManager().resolveActivity(intent, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, target.activityInfo.launchMode);
        // onNewIntent is called directly, as the single-task instance would receive it.
        activity.onNewIntent(intent);
        idle();
    }

    @Test
    public void e3SharedTextAndFilesOpenAChatWithThem() throws Exception {
        newChat();
        share(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look at this")
                .putExtra(Intent.EXTRA_STREAM, picked("shared.txt", "shared words")));
        awaitShown("shared.txt");
        // The shared text fills the input, and the shared file shows as an attachment.
        assertEquals("Look at this", field(screen.composer.root).text);
        // The first chat's id is kept to compare against after the later shares.
        String first = ((ChatRoute) top()).chatId;
        share(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
                new ArrayList<>(List.of(picked("a.txt", "a"), picked("b.txt", "b")))));
        awaitShown("a.txt");
        awaitShown("b.txt");
        share(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, "selected words"));
        // Selected text from another app becomes the input's text.
        await(() -> "selected words".equals(field(screen.composer.root).text));
        assertFalse(first.equals(((ChatRoute) top()).chatId)); // each share opens a chat of its own
    }
}
