/*
 * Stores whatever single value it receives into the chat state flow, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A text field's onValueChange (kind 5): the state takes the new text. */
public final class StateUpdateLambda implements Function1 {
    public final ChatStateFlow state;

    public StateUpdateLambda(ChatStateFlow state, byte kind) {
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        // The value is passed through uncast, so the flow gets exactly the object the caller
        // delivered.
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
