/*
 * Immutable snapshot of one chat screen. The constructor null-checks its required arguments,
 * stores the 22 values, and derives a second set of fields that point at the same objects, plus an
 * AttachmentOptions built from the chosen model. copy$default, and copy and copyDefault which call
 * it, build a changed snapshot from an existing one by bitmask and keep the same chat id. equals,
 * hashCode and toString cover only the 22 constructor values; the derived fields are not compared,
 * but they come from those values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonArray;

public final class ChatUiState {
    public final List apks;
    public final boolean busy;
    public final String chatId;
    public final boolean connLost;
    public final boolean deleted;
    public final Set dismissedApks;
    public final boolean freeTierBlocked;
    /**
     * The constructor does not check title, yet equals calls title.equals and copy$default rejects
     * a null title, so title must not be null.
     */
    public final String title;
    public final List messages;
    public final List models;
    public final List questions;
    /**
     * equals compares runtime by reference, not through its equals method.
     */
    public final JobStatus runtime;
    /**
     * May be null, as may banner, model, reasoning and retryNote; hashCode counts each null one as
     * 0.
     */
    public final String runtimeNote;
    public final List attachments;
    public final boolean ultracode;
    public final boolean sending;
    public final String reasoning;
    /**
     * Null when no model is chosen; picker then gets false.
     */
    public final ModelInfo model;
    public final String banner;
    public final List permissions;
    public final String retryNote;
    public final JsonArray todos;
    // The same values under the names the chat screen reads them by: its status line (status, running, statusMessage),
    // its banners (streaming while the event stream is lost, error with retryable when the free tier blocks), the
    // agent's files, and whether the attach button (the model takes attachments) or a send in flight (uploading) shows.
    public final JobStatus status;
    public final boolean running;
    public final String statusMessage;
    public final boolean streaming;
    public final String error;
    public final boolean retryable;
    public final List files;
    public final Set dismissedFiles;
    public final boolean uploading;
    /**
     * Created anew on each constructor call and left out of equals, hashCode and toString.
     */
    public final AttachmentOptions picker;

    /**
     * Each getClass() call throws NullPointerException for a null argument, so chatId, runtime,
     * messages, permissions, questions, apks, dismissedApks, models and attachments must be
     * non-null; the others are stored as given. Lists and sets are kept by reference, not copied.
     */
    public ChatUiState(String chatId, String title, JobStatus runtime, String runtimeNote, boolean busy, List messages, List permissions, List questions, JsonArray todos, String banner, boolean connLost, boolean freeTierBlocked, List apks, Set dismissedApks, List models, ModelInfo model, String reasoning, boolean ultracode, List attachments, boolean sending, String retryNote, boolean deleted) {
        chatId.getClass();
        runtime.getClass();
        messages.getClass();
        permissions.getClass();
        questions.getClass();
        apks.getClass();
        dismissedApks.getClass();
        models.getClass();
        attachments.getClass();
        this.chatId = chatId;
        this.title = title;
        this.runtime = runtime;
        this.runtimeNote = runtimeNote;
        this.busy = busy;
        this.messages = messages;
        this.permissions = permissions;
        this.questions = questions;
        this.todos = todos;
        this.banner = banner;
        this.connLost = connLost;
        this.freeTierBlocked = freeTierBlocked;
        this.apks = apks;
        this.dismissedApks = dismissedApks;
        this.models = models;
        this.model = model;
        this.reasoning = reasoning;
        this.ultracode = ultracode;
        this.attachments = attachments;
        this.sending = sending;
        this.retryNote = retryNote;
        this.deleted = deleted;
        // The screen-facing names hold the same references as the fields above, so the list read
        // through files is the very object stored in apks.
        this.status = runtime;
        this.running = busy;
        this.statusMessage = runtimeNote;
        this.streaming = connLost;
        this.error = banner;
        this.retryable = freeTierBlocked;
        this.files = apks;
        this.dismissedFiles = dismissedApks;
        this.uploading = sending;
        // True only when a model is set and its attachment flag is on; a null model gives false
        // instead of a NullPointerException.
        this.picker = new AttachmentOptions(model != null && model.attachment);
    }

    /** copy$default under the name its callers use. */
    public static ChatUiState copy(ChatUiState source, String title, JobStatus runtime, String runtimeNote, boolean busy, List messages, List permissions, List questions, JsonArray todos, String banner, boolean connLost, boolean freeTierBlocked, List apks, Set dismissedApks, List models, ModelInfo model, String reasoning, boolean ultracode, List attachments, boolean sending, String retryNote, int mask) {
        // Takes no chatId or deleted argument, because copy$default keeps the source's chat id and
        // decides deleted from the mask alone.
        return copy$default(source, title, runtime, runtimeNote, busy, messages, permissions, questions, todos, banner, connLost, freeTierBlocked, apks, dismissedApks, models, model, reasoning, ultracode, attachments, sending, retryNote, mask);
    }

    /**
     * Builds a new state from source. For each field after chatId, a set mask bit keeps source's
     * value and a clear bit takes the argument. The bits run 2, 4, 8 … 2097152 in constructor
     * order, from title through deleted, and bit 1 is never read. For example, mask 4194286, which
     * is all of those bits except 16, copies everything but busy, and busy comes from the
     * argument.
     */
    public static ChatUiState copy$default(ChatUiState source, String title, JobStatus runtime, String runtimeNote, boolean busy, List messages, List permissions, List questions, JsonArray todos, String banner, boolean connLost, boolean freeTierBlocked, List apks, Set dismissedApks, List models, ModelInfo model, String reasoning, boolean ultracode, List attachments, boolean sending, String retryNote, int mask) {
        // The chat id is always carried over; no mask value changes it.
        String chatId = source.chatId;
        String newTitle = (mask & 2) != 0 ? source.title : title;
        JobStatus newRuntime = (mask & 4) != 0 ? source.runtime : runtime;
        String newRuntimeNote = (mask & 8) != 0 ? source.runtimeNote : runtimeNote;
        boolean newBusy = (mask & 16) != 0 ? source.busy : busy;
        List newMessages = (mask & 32) != 0 ? source.messages : messages;
        List newPermissions = (mask & 64) != 0 ? source.permissions : permissions;
        List newQuestions = (mask & 128) != 0 ? source.questions : questions;
        JsonArray newTodos = (mask & 256) != 0 ? source.todos : todos;
        String newBanner = (mask & 512) != 0 ? source.banner : banner;
        boolean newConnLost = (mask & 1024) != 0 ? source.connLost : connLost;
        boolean newFreeTierBlocked = (mask & 2048) != 0 ? source.freeTierBlocked : freeTierBlocked;
        List newApks = (mask & 4096) != 0 ? source.apks : apks;
        Set newDismissedApks = (mask & 8192) != 0 ? source.dismissedApks : dismissedApks;
        List newModels = (mask & 16384) != 0 ? source.models : models;
        ModelInfo newModel = (32768 & mask) != 0 ? source.model : model;
        String newReasoning = (65536 & mask) != 0 ? source.reasoning : reasoning;
        boolean newUltracode = (131072 & mask) != 0 ? source.ultracode : ultracode;
        List newAttachments = (mask & 262144) != 0 ? source.attachments : attachments;
        boolean newSending = (mask & 524288) != 0 ? source.sending : sending;
        String newRetryNote = (1048576 & mask) != 0 ? source.retryNote : retryNote;
        // deleted has no argument: a set bit keeps source.deleted, and a clear bit makes the copy
        // deleted.
        boolean newDeleted = (mask & 2097152) != 0 ? source.deleted : true;
        source.getClass();
        chatId.getClass();
        newTitle.getClass();
        newRuntime.getClass();
        newMessages.getClass();
        newPermissions.getClass();
        newQuestions.getClass();
        newTodos.getClass();
        newApks.getClass();
        newDismissedApks.getClass();
        newModels.getClass();
        newAttachments.getClass();
        return new ChatUiState(chatId, newTitle, newRuntime, newRuntimeNote, newBusy, newMessages, newPermissions, newQuestions, newTodos, newBanner, newConnLost, newFreeTierBlocked, newApks, newDismissedApks, newModels, newModel, newReasoning, newUltracode, newAttachments, newSending, newRetryNote, newDeleted);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatUiState)) {
            return false;
        }
        ChatUiState chatUiState = (ChatUiState) obj;
        return Intrinsics.areEqual(this.chatId, chatUiState.chatId) && this.title.equals(chatUiState.title) && this.runtime == chatUiState.runtime && Intrinsics.areEqual(this.runtimeNote, chatUiState.runtimeNote) && this.busy == chatUiState.busy && Intrinsics.areEqual(this.messages, chatUiState.messages) && Intrinsics.areEqual(this.permissions, chatUiState.permissions) && Intrinsics.areEqual(this.questions, chatUiState.questions) && this.todos.equals(chatUiState.todos) && Intrinsics.areEqual(this.banner, chatUiState.banner) && this.connLost == chatUiState.connLost && this.freeTierBlocked == chatUiState.freeTierBlocked && Intrinsics.areEqual(this.apks, chatUiState.apks) && Intrinsics.areEqual(this.dismissedApks, chatUiState.dismissedApks) && Intrinsics.areEqual(this.models, chatUiState.models) && Intrinsics.areEqual(this.model, chatUiState.model) && Intrinsics.areEqual(this.reasoning, chatUiState.reasoning) && this.ultracode == chatUiState.ultracode && Intrinsics.areEqual(this.attachments, chatUiState.attachments) && this.sending == chatUiState.sending && Intrinsics.areEqual(this.retryNote, chatUiState.retryNote) && this.deleted == chatUiState.deleted;
    }

    /**
     * Folds the same 22 values in the order equals compares them, multiplying the running value by
     * 31 between steps. runtime, dismissedApks, the nullable strings and model are added directly;
     * title, the flags and the lists go through HashMixer. A null runtimeNote, banner, model,
     * reasoning or retryNote adds 0, and deleted is added last with no further multiply.
     */
    @Override
    public final int hashCode() {
        int titleHash = HashMixer.mixString(this.chatId.hashCode() * 31, 31, this.title);
        int runtimeHash = (this.runtime.hashCode() + titleHash) * 31;
        String runtimeNote = this.runtimeNote;
        int busyHash = HashMixer.mixBoolean((runtimeHash + (runtimeNote == null ? 0 : runtimeNote.hashCode())) * 31, 31, this.busy);
        int messagesHash = HashMixer.mixList(this.messages, busyHash, 31);
        int permissionsHash = HashMixer.mixList(this.permissions, messagesHash, 31);
        int questionsHash = HashMixer.mixList(this.questions, permissionsHash, 31);
        int todosHash = HashMixer.mixList(this.todos, questionsHash, 31);
        String banner = this.banner;
        int flagsHash = HashMixer.mixBoolean(HashMixer.mixBoolean((todosHash + (banner == null ? 0 : banner.hashCode())) * 31, 31, this.connLost), 31, this.freeTierBlocked);
        int apksHash = HashMixer.mixList(this.apks, flagsHash, 31);
        int dismissedHash = (this.dismissedApks.hashCode() + apksHash) * 31;
        int modelsHash = HashMixer.mixList(this.models, dismissedHash, 31);
        ModelInfo modelInfo = this.model;
        int modelHash = (modelsHash + (modelInfo == null ? 0 : modelInfo.hashCode())) * 31;
        String reasoning = this.reasoning;
        int ultracodeHash = HashMixer.mixBoolean((modelHash + (reasoning == null ? 0 : reasoning.hashCode())) * 31, 31, this.ultracode);
        int sendingHash = HashMixer.mixBoolean(HashMixer.mixList(this.attachments, ultracodeHash, 31), 31, this.sending);
        String retryNote = this.retryNote;
        int retryHash = (sendingHash + (retryNote != null ? retryNote.hashCode() : 0)) * 31;
        return Boolean.hashCode(this.deleted) + retryHash;
    }

    /**
     * Prints the 22 constructor values as name=value pairs in declaration order, from
     * ChatUiState(chatId=… to deleted=…); derived fields are not printed.
     */
    @Override
    public final String toString() {
        JsonArray toolSet = this.todos;
        Set set = this.dismissedApks;
        StringBuilder sb = new StringBuilder("ChatUiState(chatId=");
        sb.append(this.chatId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", runtime=");
        sb.append(this.runtime);
        sb.append(", runtimeNote=");
        sb.append(this.runtimeNote);
        sb.append(", busy=");
        sb.append(this.busy);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(", permissions=");
        sb.append(this.permissions);
        sb.append(", questions=");
        sb.append(this.questions);
        sb.append(", todos=");
        sb.append(toolSet);
        sb.append(", banner=");
        sb.append(this.banner);
        sb.append(", connLost=");
        sb.append(this.connLost);
        sb.append(", freeTierBlocked=");
        sb.append(this.freeTierBlocked);
        sb.append(", apks=");
        sb.append(this.apks);
        sb.append(", dismissedApks=");
        sb.append(set);
        sb.append(", models=");
        sb.append(this.models);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", reasoning=");
        sb.append(this.reasoning);
        sb.append(", ultracode=");
        sb.append(this.ultracode);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(", sending=");
        sb.append(this.sending);
        sb.append(", retryNote=");
        sb.append(this.retryNote);
        sb.append(", deleted=");
        sb.append(this.deleted);
        sb.append(")");
        return sb.toString();
    }

    /** copy$default under the name the Kotlin callers use. */
    public static ChatUiState copyDefault(ChatUiState source, String title, JobStatus runtime, String runtimeNote, boolean busy, List messages, List permissions, List questions, JsonArray todos, String banner, boolean connLost, boolean freeTierBlocked, List apks, Set dismissedApks, List models, ModelInfo model, String reasoning, boolean ultracode, List attachments, boolean sending, String retryNote, int mask) {
        return copy$default(source, title, runtime, runtimeNote, busy, messages, permissions, questions, todos, banner, connLost, freeTierBlocked, apks, dismissedApks, models, model, reasoning, ultracode, attachments, sending, retryNote, mask);
    }
}
