/*
 * Writes a model's context and output limits into the kotlinx JsonObjectBuilder it is called with,
 * as a block the builder runs.
 */
package unnamed;

import dev.fox.opencode.models.ByokModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Fills the "limit" object of a bring-your-own-key model's entry (kind 11, as ModelUpdateTask 4 builds it): the
 * model's context and output limits.
 */
public final class LimitLambda implements Function1 {
    public final ByokModel model;
    public final byte kind;

    public LimitLambda(ByokModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a JsonObjectBuilder; every instance writes the same two keys from
        // its model.
        JsonObjectBuilder json = (JsonObjectBuilder) arg;
        json.put("context", JsonElementKt.JsonPrimitive(model.getContext()));
        json.put("output", JsonElementKt.JsonPrimitive(model.getOutput()));
        // The result lives in the builder; Unit is returned as a builder block's Function1
        // contract expects.
        return Unit.INSTANCE;
    }
}
