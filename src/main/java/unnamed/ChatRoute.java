/*
 * Equality and hashing go by chatId alone, so two routes to the same chat compare equal. The name
 * passed to Route has a data-class-like form, for example Chat(chatId=abc).
 */
package unnamed;

/** Route: one chat, by its id. */
public final class ChatRoute extends Route {
    public final String chatId;

    public ChatRoute(String chatId) {
        // chatId must not be null, because equals and hashCode call methods on it directly.
        super("Chat(chatId=" + chatId + ")");
        this.chatId = chatId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ChatRoute && chatId.equals(((ChatRoute) other).chatId);
    }

    @Override
    public int hashCode() {
        return chatId.hashCode();
    }
}
