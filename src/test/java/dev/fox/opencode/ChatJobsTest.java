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
    private MainActivity activity;
    private ComposeView screen;

    /**
     * Starts the app, installs the environment, and lets binding a slot service reach it as Android would (Robolectric
     * binds none itself); then, past the permissions screen, "New chat" on Home opens a chat.
     */
    private ChatMeta newChat() throws InterruptedException {
        activity = Start.launch();
        Start.install(activity);
        for (Class<?> slot : new Class<?>[] {Slot0Service.class, Slot1Service.class, Slot2Service.class}) {
            android.app.Service service = (android.app.Service) Robolectric.buildService((Class) slot).create().get();
            Intent intent = new Intent(activity.getApplication(), slot);
            shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(activity.getApplication(), slot), service.onBind(intent));
        }
        screen = Start.screen(activity);
        activity.onBackPressed();
        idle();
        screen.click(activity.getString(R.string.home_5));
        await(() -> top() instanceof ChatRoute);
        return chat();
    }

    private ChatMeta chat() {
        return activity.getContainer().chatStore.findChat(((ChatRoute) top()).chatId);
    }

    private Object top() {
        return activity.navStack.get(activity.navStack.size() - 1);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (idling the main looper) until the condition holds: the runtime and the agent work on other threads. */
    private void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(screen.dump(), Start.poll(done, 30000));
    }

    private void awaitShown(String text) throws InterruptedException {
        await(() -> screen.dump().contains(text));
    }

    private static LayoutNode field(LayoutNode node) {
        if ("TextField".equals(node.kind)) return node;
        for (LayoutNode child : node.children) {
            LayoutNode found = field(child);
            if (found != null) return found;
        }
        return null;
    }

    /** The input row's button this many places after its text field (negative: before); the sources give their icons no label. */
    private LayoutNode inputButton(int offset) {
        LayoutNode field = field(screen.composer.root);
        List<LayoutNode> row = field.parent.children;
        return row.get(offset == Integer.MAX_VALUE ? row.size() - 1 : row.indexOf(field) + offset);
    }

    private void press(LayoutNode button) {
        assertTrue(screen.dump(), button.enabled);
        button.clickAction().invoke();
        idle();
    }

    private static final int SEND = Integer.MAX_VALUE;

    /** Types into the chat's input (it has no placeholder to find it by). */
    private void type(String text) {
        field(screen.composer.root).onValueChange.invoke(text);
        idle();
    }

    private void send(String text) {
        type(text);
        press(inputButton(SEND));
    }

    private String ready() {
        return activity.getString(R.string.chat_5);
    }

    @Test
    public void c1OpeningAChatBootsItsRuntimeAndKeepsItsSession() throws Exception {
        ChatMeta chat = newChat();
        assertTrue(screen.dump().contains(activity.getString(R.string.chat_1)));
        type("Say hi");
        awaitShown(activity.getString(R.string.chat_3));
        awaitShown(ready());
        press(inputButton(SEND));
        awaitShown("You said: \"Say hi\"");
        String session = chat().getSessionId();
        assertNotNull(session);
        // Back on Home and into the chat again (the session's first words name it): the stored session is reused and its messages read back.
        activity.onBackPressed();
        idle();
        screen.click("Say hi");
        idle();
        type("Again"); // typing connects the chat to its runtime (as it boots it the first time)
        awaitShown("You said: \"Say hi\"");
        press(inputButton(SEND));
        awaitShown("You said: \"Again\"");
        assertEquals(session, chat().getSessionId());
    }
}
