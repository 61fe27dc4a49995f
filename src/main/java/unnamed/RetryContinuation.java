/*
 * Carries ExclusiveRunner.execute across suspensions by keeping the runner, a Mutex, the resumed
 * result, a step label and a RunRequest. When resumed, it calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RetryContinuation extends ContinuationImpl {
    public final ExclusiveRunner owner;
    public Mutex scope;
    public Object result;
    public int label;
    public RunRequest stateMachine;

    public RetryContinuation(ExclusiveRunner exclusiveRunner, ContinuationImpl classifyCallback) {
        super(classifyCallback);
        this.owner = exclusiveRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeps its lower bits, then hands this continuation to
        // execute with a null first argument, returning whatever execute returns.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
