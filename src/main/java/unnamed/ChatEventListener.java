/*
 * Has a single abstract method, so a lambda can implement it.
 */
package unnamed;

import android.os.Bundle;

/**
 * Hears a slot's chat events (message 105): the chat id, the event type and its data.
 */
public interface ChatEventListener {
    void onEvent(String chatId, String type, Bundle data);
}
