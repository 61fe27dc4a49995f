/*
 * Builds Home's lazy list as one interval that covers the whole chats list. Every row is drawn by
 * a single shared ChatItemContent, built at construction from the same list and states.
 */
package unnamed;

import dev.fox.opencode.chat.ChatMeta;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Home's chat list (a LazyColumn's content): one ChatItemContent row per chat, keyed by the chat's id. */
public final class ChatListContent implements Function1 {
    public final List chats;
    public final ChatItemContent row;

    public ChatListContent(List chats, StatusColors colors, ModelRepository model, Function1 onNavigate, State runs, State deleting, State waiting, ChatStateFlow selected) {
        this.chats = chats;
        this.row = new ChatItemContent(chats, colors, model, onNavigate, runs, deleting, waiting, selected);
    }

    @Override
    public Object invoke(Object scope) {
        ((LazyListBuilder) scope).intervals.add(chats.size(), new ContentHolder(index -> ((ChatMeta) chats.get((Integer) index)).getId(), null, row));
        return Unit.INSTANCE;
    }
}
