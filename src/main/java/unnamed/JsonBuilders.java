/*
 * Static forms of the object builder's put calls, for use from Java. The string and number
 * versions add a primitive under the key, and putObject runs the action on a fresh builder and
 * adds the resulting object under the key.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * kotlinx.serialization.json's JsonObjectBuilder.put and putJsonObject, merged into one class by
 * the shrinker.
 */
public final class JsonBuilders {
    private JsonBuilders() {
    }

    public static void putString(JsonObjectBuilder builder, String key, String value) {
        JsonElementBuildersKt.put(builder, key, value);
    }

    public static void putNumber(JsonObjectBuilder builder, String key, Number value) {
        JsonElementBuildersKt.put(builder, key, value);
    }

    public static void putObject(JsonObjectBuilder builder, String key, Function1 action) {
        JsonElementBuildersKt.putJsonObject(builder, key, action);
    }
}
