/*
 * Adds no fields or behaviour to MessageEntry; the constructor passes all five values straight to
 * it.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

/** A message as the resync rebuilds it from the server (MessageEntry under another name). */
public final class Message extends MessageEntry {
    public Message(String id, String role, long time, List parts, JsonObject error) {
        super(id, role, time, parts, error);
    }
}
