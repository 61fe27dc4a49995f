/*
 * Holds the suspended state of one coroutine step; when resumed it stores the result, flags
 * resultState and re-enters RuntimeHelpers.execute with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.Regex;

public final class BootstrapContinuation extends ContinuationImpl {

    public Regex regex;

    public CoroutineScope continuation;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of resultState keep their value, and nothing
        // here clears the flag again.
        resultState |= Integer.MIN_VALUE;
        return RuntimeHelpers.execute(null, null, this);
    }

    public BootstrapContinuation(Continuation continuation) {
        super(continuation);
    }
}
