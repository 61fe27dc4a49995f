/*
 * Casts an element to an array, object or primitive. Each throws IllegalArgumentException when the
 * element is of another kind, so the caller must know its shape first. JsonNull counts as a
 * primitive, so asValue accepts it.
 */
package unnamed;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * kotlinx.serialization.json element accessors (JsonElementKt) merged into one class by the shrinker.
 */
public final class JsonElements {
    private JsonElements() {
    }

    public static JsonArray asArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonObject asObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive asValue(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }
}
