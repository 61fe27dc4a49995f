/*
 * Runs one state change when invoked by choosing the change from kind, and always returns Unit so
 * it fits a Kotlin no-argument callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click on the chat screen that changes a state: kinds 5, 9 and 14 open or close a section, 6 closes the delete dialog, 7 drops the pending text. */
public final class StateToggle implements Function0 {
    public final StateHolder state;
    public final byte kind;

    public StateToggle(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            state.setValue(Boolean.FALSE);
        } else if (kind == 7) {
            state.setValue(null);
        } else {
            // Every other kind negates the current value, which must be a non-null Boolean; a null
            // fails on unboxing, and any other type fails on the cast.
            state.setValue(!(Boolean) state.getValue());
        }
        return Unit.INSTANCE;
    }
}
