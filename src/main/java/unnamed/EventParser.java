/*
 * Turns one event's data string into a ServerSentEvent through kotlinx.serialization's JSON tree:
 * parse, check the shape, then read type and properties. For example, {"type":"x"} gives type "x"
 * with empty properties.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * EventSource's companion: reads the data of one server event, a JSON object
 * {"type": ..., "properties": {...}}.
 */
public final class EventParser {
    /** Null when the data is not such an object or has no type; missing properties read as empty. */
    public static ServerSentEvent parse(String data) {
        JsonElement element;
        try {
            // Malformed text throws SerializationException, a RuntimeException, which the catch
            // turns into null.
            element = Json.Default.parseToJsonElement(data);
        } catch (RuntimeException e) {
            return null;
        }
        if (!(element instanceof JsonObject)) {
            return null;
        }
        Object type = ((JsonObject) element).get("type");
        // JsonNull is a JsonPrimitive too, so "type": null passes this check and reads as the text
        // "null".
        if (!(type instanceof JsonPrimitive)) {
            return null;
        }
        Object properties = ((JsonObject) element).get("properties");
        return new ServerSentEvent(((JsonPrimitive) type).getContent(),
                properties instanceof JsonObject ? (JsonObject) properties : new JsonObject(MapsKt.emptyMap()));
    }
}
