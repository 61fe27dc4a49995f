/*
 * Immutable message part whose constructor stores id, type, data and text and sets payload to the
 * same JsonObject as data, so both fields always name one object.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

/** A part of a chat message: its id, its type (text, reasoning, tool, file, ...), the server's JSON for it, and its text. */
public final class MessagePart {
    public final String id;
    public final String type;
    public final JsonObject data;
    public final String text;
    /** The server's JSON under the name the event handler reads it by. */
    public final JsonObject payload;

    public MessagePart(String id, String type, JsonObject data, String text) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.text = text;
        this.payload = data;
    }
}
