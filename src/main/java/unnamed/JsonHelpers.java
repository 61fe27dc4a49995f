package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Helpers merged into one class by the shrinker; here kotlinx.serialization.json's Json.Default,
 * JsonElement.jsonPrimitive and JsonPrimitive(String).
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
}
