/*
 * Function2 that unboxes two Float arguments, passes both to the sample callback and then stores
 * the first in the shared FloatRef; both case values run the same steps.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class FloatPairUpdater implements Function2 {
    public final Ref.FloatRef state;
    public final SampleSource callback;
    public final byte caseIndex;

    public FloatPairUpdater(SampleSource callback, Ref.FloatRef state, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.state = state;
    }

    @Override public Object invoke(Object first, Object second) {
        Unit u = Unit.INSTANCE;
        // Both arguments must be Float; any other type throws ClassCastException here, before the
        // callback runs or the ref changes.
        float newValue1 = (Float) first;
        float newValue2 = (Float) second;
        switch (caseIndex) {
            case 0: {
                callback.onSample(newValue1, newValue2);
                state.element = newValue1;
                return u;
            }
            default: {
                callback.onSample(newValue1, newValue2);
                state.element = newValue1;
                return u;
            }
        }
    }
}
