/*
 * A one-argument lambda that switches on kind. Most kinds return an updated copy of a ChatMeta or
 * ChatUiState built from captured and leave the input untouched. The default fills a JSON builder
 * in place and returns Unit. meta copies a chat with chosen fields replaced, so each case names
 * only what it changes.
 */
package unnamed;

import dev.fox.opencode.chat.ChatMeta;
import dev.fox.opencode.models.SlashCommand;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * The app's one-argument lambdas, picked by kind. Kind 18 fills a slash command's entry of the
 * agent config: its template, and description, agent and model when they are set.
 */
public class EventAction implements Function1 {
    public final byte kind;
    /**
     * Its type follows kind: a String for 0, 1, 2 and 4; any object for 14, of which only toString
     * is used; a ResultEvent for 15; a ModelInfo for 16; a File for 17; and a SlashCommand
     * otherwise.
     */
    public final Object captured;

    public EventAction(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds with no case fall to default, where captured is cast to SlashCommand.
        switch (kind) {
            // The chat's updates of its stored ChatMeta (ChatStore.updateChat): the user's title, reasoning effort, server
            // title (kept while the user pinned one), agent session, an exported file's Uri, chosen model.
            case 0: {
                // The user's own title (the rename dialog): kept from then on over the server's.
                ChatMeta chat = meta((ChatMeta) arg, (String) captured, null, ((ChatMeta) arg).getReasoningEffort(), null, null);
                // meta keeps titlePinned, so this second copy sets it to true. Renaming to "Notes"
                // gives title "Notes", pinned, which case 2 then leaves alone.
                return chat.copy(chat.getId(), chat.getTitle(), chat.getSessionId(), chat.getProviderId(), chat.getModelId(), chat.getReasoningEffort(), chat.getUltracode(),
                        chat.getExports(), true, chat.getCreatedAt(), chat.getLastUsedAt(), chat.getUpdatedAt(), chat.getRepoUrl());
            }
            case 1: {
                // As on the screen (TaskRunner 18), a chosen effort ends ultracode.
                ChatMeta chat = meta((ChatMeta) arg, null, null, (String) captured, null, null);
                // meta keeps ultracode, so this copy clears it after the effort is set.
                return chat.copy(chat.getId(), chat.getTitle(), chat.getSessionId(), chat.getProviderId(), chat.getModelId(), chat.getReasoningEffort(), false,
                        chat.getExports(), chat.getTitlePinned(), chat.getCreatedAt(), chat.getLastUsedAt(), chat.getUpdatedAt(), chat.getRepoUrl());
            }
            case 2: {
                ChatMeta chat = (ChatMeta) arg;
                // A pinned chat comes back as the same instance, unchanged.
                return chat.getTitlePinned() ? chat : meta(chat, (String) captured, null, chat.getReasoningEffort(), null, null);
            }
            case 4:
                // Stores captured as the session id and passes the chat's own effort so it stays.
                return meta((ChatMeta) arg, null, (String) captured, ((ChatMeta) arg).getReasoningEffort(), null, null);
            case 14: {
                ChatMeta chat = (ChatMeta) arg;
                // Adds captured's string form to the exports through Collections2.plus.
                return meta(chat, null, null, chat.getReasoningEffort(), Collections2.plus(chat.getExports(), captured.toString()), null);
            }
            case 16: {
                ChatMeta chat = (ChatMeta) arg;
                // Takes both the provider id and the model id from the ModelInfo.
                return meta(chat, null, null, chat.getReasoningEffort(), null, (ModelInfo) captured);
            }
            // The chat screen's state: the base system being copied for the chat (its progress as the note), an agent-built
            // APK hidden from the list.
            case 15: {
                ResultEvent progress = (ResultEvent) captured;
                // This is integer division on longs: 50 MiB of 200 MiB gives "25%". With a total
                // of 0 or less the note is null, so nothing divides by zero.
                String note = progress.total > 0 ? (progress.copied * 100 / progress.total) + "%" : null;
                return ChatUiState.copy((ChatUiState) arg, null, JobStatus.STARTING, note, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4194291);
            }
            case 17: {
                ChatUiState state = (ChatUiState) arg;
                // A new set is built, so the old state's set is not changed. LinkedHashSet keeps
                // insertion order and ignores a key already present.
                java.util.LinkedHashSet dismissed = new java.util.LinkedHashSet(state.dismissedApks);
                // Kept as the screen looks it up: path "@" modification time, so a rebuilt APK shows again.
                dismissed.add(((File) captured).getPath() + "@" + ((File) captured).lastModified());
                return ChatUiState.copy(state, null, null, null, false, null, null, null, null, null, false, false, null, dismissed, null, null, null, false, null, false, null, 4186111);
            }
            default: {
                SlashCommand command = (SlashCommand) captured;
                JsonObjectBuilder json = (JsonObjectBuilder) arg;
                // The template is always written; the other three fields only when
                // StringUtils.isBlank reports them not blank.
                JsonElementBuildersKt.put(json, "template", command.getTemplate());
                if (!StringUtils.isBlank(command.getDescription())) JsonElementBuildersKt.put(json, "description", command.getDescription());
                if (!StringUtils.isBlank(command.getAgent())) JsonElementBuildersKt.put(json, "agent", command.getAgent());
                if (!StringUtils.isBlank(command.getModel())) JsonElementBuildersKt.put(json, "model", command.getModel());
                return Unit.INSTANCE;
            }
        }
    }

    // A copy of a chat's meta with the given title, session id, reasoning effort, exports or model (null keeps it).
    private static ChatMeta meta(ChatMeta chat, String title, String sessionId, String reasoning, java.util.List exports, ModelInfo model) {
        // reasoning is set from its argument even when null, so callers pass the chat's own effort
        // to keep it. The other arguments keep the old value when null, and a model replaces both
        // provider and model id.
        return chat.copy(chat.getId(), title != null ? title : chat.getTitle(), sessionId != null ? sessionId : chat.getSessionId(),
                model != null ? model.providerId : chat.getProviderId(), model != null ? model.modelId : chat.getModelId(), reasoning,
                chat.getUltracode(), exports != null ? exports : chat.getExports(), chat.getTitlePinned(), chat.getCreatedAt(),
                chat.getLastUsedAt(), chat.getUpdatedAt(), chat.getRepoUrl());
    }
}
