package unnamed;

import dev.fox.opencode.chat.ChatMeta;

/**
 * Suspension state for ChatManager.deleteChat. Its fields carry locals across suspension points.
 */
public final class ChatContinuation extends ClassifyCallback {
    public String text;
    public Object result;
    public int label;
    public final ChatManager manager;
    public ChatDirs session;
    public ChatMeta meta;
    public ChatLock lock;
    public long startTime;
    public long endTime;
    public long tokensIn;
    public long tokensOut;

    public ChatContinuation(ChatManager chatManager, ClassifyCallback completion) {
        super(completion);
        this.manager = chatManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so deleteChat reuses this object
        // rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.manager.deleteChat(null, this);
    }
}
