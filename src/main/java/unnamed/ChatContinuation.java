/*
 * Holds the suspended state of ChatManager.deleteChat: its fields keep that method's locals across
 * suspension points, and label records the point where it resumes.
 */
package unnamed;

import dev.fox.opencode.chat.ChatMeta;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ChatContinuation extends ContinuationImpl {
    public String text;
    public Object result;
    public int label;
    public final ChatManager manager;
    public ChatDirs session;
    public ChatMeta meta;
    public Mutex lock;
    public long startTime;
    public long endTime;
    public long tokensIn;
    public long tokensOut;

    public ChatContinuation(ChatManager chatManager, ContinuationImpl completion) {
        super(completion);
        this.manager = chatManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the next deleteChat call as a resume of this frame
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.manager.deleteChat(null, this);
    }
}
