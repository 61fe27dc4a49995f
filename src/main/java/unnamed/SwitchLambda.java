package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The toggle of a row that only shows its state (kind 12): a change does nothing. */
public final class SwitchLambda implements Function1 {
    public SwitchLambda(byte kind) {
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
