/*
 * Each call only sets the given state to true through a cast to MutableState and returns Unit; a
 * state of another type throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The setup screen's reset button (kind 17): starts the reset of a broken install. */
public final class ResetLambda implements Function0 {
    public final State resetting;

    public ResetLambda(State resetting, byte kind) {
        this.resetting = resetting;
    }

    @Override
    public Object invoke() {
        ((MutableState) resetting).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
