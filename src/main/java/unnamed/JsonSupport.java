/*
 * JSON element helpers where many names share one body. Two names cast to a primitive, four cast
 * to an object, and three cast to an array, while three names build string primitives and two
 * build number primitives. Every cast throws IllegalArgumentException on the wrong kind of
 * element. parseObject parses no text; it only casts an element that is already built.
 */
package unnamed;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * kotlinx.serialization.json element helpers (JsonElementKt) merged into one class by the
 * shrinker, under the several names its callers use.
 */
public final class JsonSupport {
    private JsonSupport() {
    }

    public static JsonPrimitive toPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonPrimitive jsonPrimitive(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static JsonObject toObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject jsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject asJsonObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonObject parseObject(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonArray toArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray jsonArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    public static JsonArray asJsonArray(JsonElement element) {
        return JsonElementKt.getJsonArray(element);
    }

    /**
     * Parses the primitive's content as a long, so 42 or "42" gives 42, while 4.2 or "abc" throws
     * NumberFormatException.
     */
    public static long toLong(JsonPrimitive primitive) {
        return JsonElementKt.getLong(primitive);
    }

    /**
     * Returns null instead of throwing when the content is neither true nor false, for example 1
     * or yes.
     */
    public static Boolean toBooleanOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getBooleanOrNull(primitive);
    }

    /**
     * A null string gives JsonNull, because the String-taking JsonPrimitive maps null to it.
     */
    public static JsonPrimitive primitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive wrap(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive stringPrimitive(String value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /**
     * A number keeps its written form in the content: 3 gives 3, while 3.0 gives 3.0.
     */
    public static JsonPrimitive intPrimitive(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    public static JsonPrimitive number(Number value) {
        return JsonElementKt.JsonPrimitive(value);
    }
}
