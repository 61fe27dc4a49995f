/*
 * Continuation for resuming qs1.b. It stores the resumed result, sets the top bit of stateFlags,
 * and calls qs1.b again with itself and null or zero arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FloatSuspendContinuation extends ContinuationImpl {
    public float progress;
    public uc owner;
    public vp1 state;
    public Object result;
    public int stateFlags;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= 0x80000000;
        return qs1.b(null, 0.0f, null, null, null, this);
    }

    public FloatSuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
