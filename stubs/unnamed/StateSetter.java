package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for a state-setting lambda (`{ state.value = it }`): set and invoke write the value to the state. */
public final class StateSetter implements Function1 {
    public final ChatStateFlow state;
    public final byte kind;

    public StateSetter(ChatStateFlow state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    public void set(Object value) {
        state.setValue(value);
    }

    @Override
    public Object invoke(Object value) {
        set(value);
        return Unit.INSTANCE;
    }
}
