/*
 * Builder block that writes one model's name and a nested limit object with its context and output
 * into the JsonObjectBuilder it is given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Fills one model's entry of a provider in a chat's config (kind 0): its name and its context and
 * output limits.
 */
public final class ModelEntryWriter implements Function1 {
    public final AntigravityModel model;
    public final byte kind;

    public ModelEntryWriter(AntigravityModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        JsonObjectBuilder json = (JsonObjectBuilder) arg;
        json.put("name", JsonElementKt.JsonPrimitive(model.name));
        // The limit object is filled in its own builder and added as a finished JsonObject, giving
        // {"name":…, "limit":{"context":…, "output":…}}.
        JsonObjectBuilder limit = new JsonObjectBuilder();
        limit.put("context", JsonElementKt.JsonPrimitive(model.context));
        limit.put("output", JsonElementKt.JsonPrimitive(model.output));
        json.put("limit", limit.build());
        return Unit.INSTANCE;
    }
}
