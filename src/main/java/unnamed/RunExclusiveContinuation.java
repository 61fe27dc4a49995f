/*
 * Continuation frame for ChatManager.runExclusive that holds the suspended call's locals (a mutex,
 * a function, a tag) together with its resume value and state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class RunExclusiveContinuation extends ContinuationImpl {

    public Mutex source;
    public int state;
    public final ChatManager owner;
    public Function1 sink;
    public String tag;
    public Object value;

    public RunExclusiveContinuation(ChatManager chatManager, ContinuationImpl c) {
        super(c);
        this.owner = chatManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the sign bit of state to mark this as a resumption, then re-enters runExclusive
        // with this frame. The null arguments are passed in place of the values that the frame
        // itself holds.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runExclusive(null, null, this);
    }
}
