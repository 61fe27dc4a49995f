/*
 * Immutable base of the message types: the constructor stores id, role, time, parts and error as
 * given, with no copying or checks, so parts is the caller's own list.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

/** A chat message as the chat screen shows it: its id, who wrote it (user or assistant), when, its parts and its error. */
public class Message2 {
    public final String id;
    public final String role;
    public final long time;
    public final List parts;
    public final JsonObject error;

    public Message2(String id, String role, long time, List parts, JsonObject error) {
        this.id = id;
        this.role = role;
        this.time = time;
        this.parts = parts;
        this.error = error;
    }
}
