/*
 * Both constructors only choose ClickAction's callback and argument. The first gives kind 0,
 * onNavigate and a ChatRoute built from the chat's id. The second gives the caller's kind and a
 * callback that stores its argument in the selected flow.
 */
package unnamed;

import dev.fox.opencode.chat.ChatMeta;

import kotlin.jvm.functions.Function1;

/** A chat row's clicks on Home: open the chat (onNavigate gets its route), or (kind 1) pick it for the delete dialog. */
public final class ChatItemLambda extends ClickAction {
    public ChatItemLambda(Function1 onNavigate, ChatMeta chat) {
        super(onNavigate, new ChatRoute(chat.getId()), (byte) 0);
    }

    public ChatItemLambda(ChatMeta chat, ChatStateFlow selected, byte kind) {
        super(picked -> {
            selected.setValue(picked);
            return kotlin.Unit.INSTANCE;
        }, chat, kind);
    }
}
