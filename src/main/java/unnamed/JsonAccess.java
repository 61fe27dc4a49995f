/*
 * Returns the element cast to a primitive. An object or array makes getJsonPrimitive throw
 * IllegalArgumentException.
 */
package unnamed;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * kotlinx.serialization.json's JsonElement.jsonPrimitive, merged into this class by the shrinker.
 */
public final class JsonAccess {
    private JsonAccess() {
    }

    public static JsonPrimitive primitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }
}
