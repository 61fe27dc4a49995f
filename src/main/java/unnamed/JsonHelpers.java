/*
 * Shares Json.Default as CODEC, together with primitive casts and builders. getString is the
 * lenient reader here: a missing key or a nested object or array gives an empty string instead of
 * an exception.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Helpers merged into one class by the shrinker; here kotlinx.serialization.json's Json.Default,
 * JsonElement.jsonPrimitive, JsonPrimitive(String), and a key's primitive content ("" when absent or
 * not a primitive, as the chat screen's ChatJson.stringField).
 */
public final class JsonHelpers {
    public static final Json CODEC = Json.Default;

    private JsonHelpers() {
    }

    public static JsonPrimitive asPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static String getString(JsonObject object, String key) {
        Object element = object.get(key);
        // A JSON null is a primitive whose content is the string null, so reading k from {"k":
        // null} gives "null", not "".
        return element instanceof JsonPrimitive ? ((JsonPrimitive) element).getContent() : "";
    }
}
