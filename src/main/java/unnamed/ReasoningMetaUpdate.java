/*
 * A ChatMeta update function: given the current meta, it returns a copy with every field passed
 * through unchanged except the ultracode flag, which takes the value captured at construction. The
 * input meta is not modified, so only the returned copy carries the change.
 */
package unnamed;

import dev.fox.opencode.chat.ChatMeta;

import kotlin.jvm.functions.Function1;

/** The chat's ultracode switch as stored in its ChatMeta (ChatStore.updateChat). */
public final class ReasoningMetaUpdate implements Function1 {
    public final boolean ultracode;

    public ReasoningMetaUpdate(boolean ultracode) {
        this.ultracode = ultracode;
    }

    @Override
    public Object invoke(Object arg) {
        ChatMeta chat = (ChatMeta) arg;
        return chat.copy(chat.getId(), chat.getTitle(), chat.getSessionId(), chat.getProviderId(), chat.getModelId(), chat.getReasoningEffort(), ultracode,
                chat.getExports(), chat.getTitlePinned(), chat.getCreatedAt(), chat.getLastUsedAt(), chat.getUpdatedAt(), chat.getRepoUrl());
    }
}
