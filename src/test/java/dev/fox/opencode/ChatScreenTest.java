package dev.fox.opencode;

import android.os.Looper;

import dev.fox.opencode.chat.ChatMeta;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import unnamed.ChatRoute;
import unnamed.ComposeView;

/** The chat screen (issue 6): it composes with its runtime stopped, and its rename dialog renames the chat (no runtime needed). */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {
    @Test
    public void chatComposesStoppedAndRenames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 16 GiB of 4 KiB blocks, half of them free: room for a new chat.
        ShadowStatFs.registerStats(activity.getContainer().app.getPaths().dataDir, 1 << 22, 1 << 21, 1 << 21);
        ChatMeta chat = activity.getContainer().chatManager.createChat();
        activity.navStack.add(new ChatRoute(chat.getId()));
        shadowOf(Looper.getMainLooper()).idle();
        ComposeView screen = Start.screen(activity);
        String shown = screen.dump();
        assertTrue(shown, shown.contains(activity.getString(R.string.chat_7)) && shown.contains(activity.getString(R.string.chat_1)));

        screen.click(activity.getString(R.string.chat_more));
        shadowOf(Looper.getMainLooper()).idle();
        screen.click(activity.getString(R.string.chat_rename));
        shadowOf(Looper.getMainLooper()).idle();
        screen.type(activity.getString(R.string.chat_rename_label), "Fix the build");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("BEFORE CONFIRM\n" + screen.dump());
        screen.click(activity.getString(R.string.chat_rename));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AFTER\n" + screen.dump());
        assertEquals("Fix the build", activity.getContainer().chatStore.findChat(chat.getId()).getTitle());
        assertTrue(screen.dump().contains("Fix the build"));
    }
}
