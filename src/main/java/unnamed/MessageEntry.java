/*
 * Message2 subclass with a helper that makes a copy of a message with different parts.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

/** A message the agent server knows (Message2 under the name its events keep it by in the view model). */
public class MessageEntry extends Message2 {
    public MessageEntry(String id, String role, long time, List parts, JsonObject error) {
        super(id, role, time, parts, error);
    }

    /**
     * Returns a new MessageEntry with the same id, role, time and error and the given parts; the
     * original is left unchanged.
     */
    public static MessageEntry withParts(MessageEntry message, List parts) {
        return new MessageEntry(message.id, message.role, message.time, parts, message.error);
    }
}
