/*
 * Keeps the chat list in chats.json under the app's files directory and mirrors it in a state
 * flow. The constructor decodes the file once, and any read or decode failure starts the flow with
 * an empty list. saveChats sorts the list, writes it to a temporary file, renames that over
 * chats.json and then publishes the sorted list. updateChat looks up one chat by id, swaps in the
 * transformed copy and saves through saveChats. Both writers are synchronized on the store.
 */
package dev.fox.opencode.chat;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.Collections2;
import unnamed.Default;
import unnamed.EntryComparator;
import kotlin.Result.Failure;
import unnamed.FileLinks;
import unnamed.IconButtons;
import unnamed.Intrinsics;
import unnamed.JsonWriter;

public final class ChatStore {
    public final File chatsFile;
    public final MutableStateFlow<List<ChatMeta>> chatsState;
    /**
     * Holds the same flow instance as chatsState, since both are assigned from one object in the
     * constructor.
     */
    public final MutableStateFlow chatsStateCopy;

    public ChatStore(Context context) {
        this.chatsFile = new File(context.getFilesDir(), "chats.json");

        Object decoded;
        try {
            decoded = ((ChatsFile) JsonWriter.codec.decodeFromString(ChatsFile.Companion.serializer(), FileLinks.readText(this.chatsFile))).getChats();
        } catch (Throwable t) {
            decoded = new Failure(t);
        }
        // a missing or unreadable file starts with no chats
        if (decoded instanceof Failure) decoded = Default.EMPTY_LIST;
        MutableStateFlow init = IconButtons.MutableStateFlow((List) decoded);
        this.chatsState = init;
        this.chatsStateCopy = init;
    }

    /**
     * Scans the current flow value and returns the first chat whose id equals chatId, or null when
     * none matches.
     */
    public final ChatMeta findChat(String chatId) {
        for (Object meta : (Iterable) this.chatsState.getValue())
            if (Intrinsics.areEqual(((ChatMeta) meta).getId(), chatId)) return (ChatMeta) meta;
        return null;
    }

    public final synchronized void saveChats(List chats) {
        List<ChatMeta> sorted = Collections2.sortedCopy(chats, new EntryComparator((byte) 9));
        // write to a temporary file first, then move it over the real one
        File file = new File(chatsFile.getPath() + ".tmp");
        FileLinks.writeText(file, JsonWriter.codec.encodeToString(ChatsFile.Companion.serializer(), new ChatsFile(sorted)));
        file.renameTo(chatsFile);
        // The flow changes only after the write and rename, so observers get the sorted list.
        this.chatsState.setValue(sorted);
    }

    public final synchronized void updateChat(final String chatId, Function1 transform) {
        final ChatMeta updated = this.findChat(chatId);
        // An unknown id leaves both the file and the flow untouched.
        if (updated == null) return;
        Iterable current = (Iterable) this.chatsState.getValue();
        ArrayList others = new ArrayList();
        for (Object it : current) {
            if (!Intrinsics.areEqual(((ChatMeta) it).getId(), chatId)) others.add(it);
        }
        // The transformed chat is appended after the others, but saveChats sorts again, so the
        // comparator decides its final position.
        saveChats(Collections2.plus(others, transform.invoke(updated)));
    }
}
