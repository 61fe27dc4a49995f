package unnamed;

import android.os.Bundle;

/**
 * The main process's handler of slot chat events (kind 3): while the app is out of sight, a
 * finished turn ("idle") is posted on the "turn" channel and a question or permission request
 * ("attention") on the "attention" channel, each with the text the slot sent; tapping opens the
 * chat.
 */
public final class SlotCallback implements ChatEventListener {
    public final ModelRepository container;
    public final byte kind;

    public SlotCallback(ModelRepository container, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onEvent(String chatId, String type, Bundle data) {
        String text = data.getString("text");
        if (text == null || GlobalHooks.instance.isVisible() || container.chatStore.findChat(chatId) == null) return;
        if (type.equals("idle")) {
            container.app.notifyChat(chatId, "turn", text);
        } else if (type.equals("attention")) {
            container.app.notifyChat(chatId, "attention", text);
        }
    }
}
