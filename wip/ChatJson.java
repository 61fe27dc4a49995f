package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Reads a field of the agent server's JSON as text: "" when it is missing or not a plain value. */
public final class ChatJson {
    private ChatJson() {
    }

    public static String stringField(JsonObject json, String key) {
        JsonElement value = json != null ? (JsonElement) json.get(key) : null;
        return value instanceof JsonPrimitive ? ((JsonPrimitive) value).getContent() : "";
    }
}
