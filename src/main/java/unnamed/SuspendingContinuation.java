package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation extends ContinuationLambda {
    public Object result;
    public int label;
    public final SuspendingSource owner;

    public SuspendingContinuation(SuspendingSource owner, ContinuationLambda completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationLambda
    public final Object resume(Object obj) {
        this.result = obj;
        // The high bit of label marks a resumed call for the suspended await.
        this.label |= Integer.MIN_VALUE;
        this.owner.await(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
