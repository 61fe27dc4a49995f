/*
 * Function0 whose invoke always returns Unit: case 0 calls execute on the target, and every other
 * case byte calls onCancel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the target's action or its cancel callback, chosen by {@code caseIndex}.
 */
public final class CancelableAction implements Function0 {

    public final byte caseIndex;
    public final ActionTarget action;

    public CancelableAction(ActionTarget action, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
    }

    @Override public Object invoke() {
        Unit u = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                action.execute();
                return u;
            }
            // Any value other than 0, not only 1, takes the cancel path.
            default: {
                action.onCancel();
                return u;
            }
        }
    }
}
