/*
 * Continuation for ContentRenderer.resume: on resumption it stores the result, sets the sign bit
 * of resumeFlags, and calls resume again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public int resumeFlags;
    public Object result;
    public Outcome scope;

    public ResumeContinuation(Continuation actual) {
        super(actual);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.resumeFlags |= Integer.MIN_VALUE;
        return ContentRenderer.resume(null, this);
    }
}
