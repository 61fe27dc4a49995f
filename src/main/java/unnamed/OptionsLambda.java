/*
 * Builder block that writes a single reasoningEffort string into the JsonObjectBuilder it
 * receives.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Fills the "options" object of the chat's chosen bring-your-own-key model (kind 7, as ModelUpdateTask 4 builds
 * it): the reasoning effort the chat asked for.
 */
public final class OptionsLambda implements Function1 {
    public final String value;
    public final byte kind;

    public OptionsLambda(String value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        JsonObjectBuilder json = (JsonObjectBuilder) arg;
        // value is written as given: "high" gives {"reasoningEffort":"high"}; a null value becomes
        // JSON null, since kotlinx's JsonPrimitive takes a nullable string.
        json.put("reasoningEffort", JsonElementKt.JsonPrimitive(value));
        return Unit.INSTANCE;
    }
}
