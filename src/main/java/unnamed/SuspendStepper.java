/*
 * Runs a two-argument suspending block as a one-shot coroutine driven by the state byte. The first
 * resume starts the block with receiver and this as its continuation, the second passes the
 * block's final result through, and any later resume is reported as an error.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SuspendStepper extends RestrictedCoroutine {
    public final Function2 block;
    public final Continuation receiver;
    public byte state;

    public SuspendStepper(Continuation $this$startCoroutineUnintercepted, Continuation receiver, Function2 block) {
        super($this$startCoroutineUnintercepted);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each step first rethrows a failed result, so an exception delivered on resume surfaces
        // here.
        if (this.state == 0) {
            this.state = (byte) 1;
            ResultUtils.throwOnFailure(result);
            Function2 function2 = this.block;
            TypeCasts.checkFunctionArity(2, function2);
            return function2.invoke(this.receiver, this);
        }
        if (this.state == 1) {
            this.state = (byte) 2;
            ResultUtils.throwOnFailure(result);
            return result;
        }
        ErrorReporter.report("This coroutine had already completed");
        return null;
    }
}
