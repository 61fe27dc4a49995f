/*
 * Holds one event's type and JSON payload. Both fields are set once in the constructor and never
 * change.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

/**
 * One event of the agent server's event stream: its type and its properties.
 */
public final class ServerSentEvent {
    public final String type;
    public final JsonObject data;

    public ServerSentEvent(String type, JsonObject data) {
        this.type = type;
        this.data = data;
    }
}
