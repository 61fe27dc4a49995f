package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Continuation for runExclusive; state and the fields hold the suspended locals between resumes.
 */
public final class RunExclusiveContinuation extends ClassifyCallback {

    public Mutex source;
    public int state;
    public final ChatManager owner;
    public ChatListener sink;
    public String tag;
    public Object value;

    public RunExclusiveContinuation(ChatManager chatManager, ClassifyCallback c) {
        super(c);
        this.owner = chatManager;
    }

    @Override
    public final Object resume(Object obj) {
        this.value = obj;
        // Sets the sign bit so runExclusive sees a resumption rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.runExclusive(null, null, this);
    }
}
