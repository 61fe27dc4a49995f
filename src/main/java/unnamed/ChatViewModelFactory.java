/*
 * Builds a ChatViewModel for one chat on request; the requested class and extras are ignored, so
 * every call returns a new view model bound to the same repository and chat id.
 */
package unnamed;

import kotlin.reflect.KClass;

/** Makes the chat screen's view model of one chat. */
public final class ChatViewModelFactory implements ViewModelFactory {
    public final ModelRepository model;
    public final String chatId;

    public ChatViewModelFactory(ModelRepository model, String chatId) {
        this.model = model;
        this.chatId = chatId;
    }

    @Override
    public Object create(KClass modelClass, ViewModelExtras extras) {
        return new ChatViewModel(model, chatId);
    }
}
