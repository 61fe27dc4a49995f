/*
 * Continuation for resuming owner.k1. It stores the resumed result, sets the top bit of
 * stateFlags, and calls k1 again with 0.0f and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedSuspendContinuation extends ContinuationImpl {
    public vp1 state;
    public Object result;
    public int stateFlags;
    public final f5 owner;

    public ScopedSuspendContinuation(f5 owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= 0x80000000;
        return owner.k1(0.0f, this);
    }
}
