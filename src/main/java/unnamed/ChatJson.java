/*
 * Static JSON helpers over kotlinx JsonObject. stringField and getString both delegate to
 * JsonHelpers.getString, and getLong is another name for getTime.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * ChatViewModel's companion JSON helpers for the agent server's objects (alias holder: the field reader is
 * JsonHelpers.getString; JsonImpl, JsonFields and ChatViewModelCompanion are its other names).
 */
public class ChatJson {
    /**
     * Protected, so instances come only from subclasses.
     */
    protected ChatJson() {
    }

    public static String stringField(JsonObject json, String key) {
        return JsonHelpers.getString(json, key);
    }

    public static String getString(JsonObject json, String key) {
        return JsonHelpers.getString(json, key);
    }

    /** A message's creation time (its info's time.created, in ms), 0 when it has none. */
    public static long getTime(JsonObject info) {
        // A missing or non-object time gives null here, and the method then falls through to 0.
        JsonElement time = (JsonElement) info.get("time");
        JsonElement created = time instanceof JsonObject ? (JsonElement) ((JsonObject) time).get("created") : null;
        if (created instanceof JsonPrimitive) {
            try {
                // getContent also unwraps JSON strings, so {"time":{"created":"1700"}} and
                // {"time":{"created":1700}} both give 1700; "abc", 1.5 or JSON null throw
                // NumberFormatException, which is swallowed, and 0 is returned.
                return Long.parseLong(((JsonPrimitive) created).getContent());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }

    public static long getLong(JsonObject info) {
        return getTime(info);
    }
}
