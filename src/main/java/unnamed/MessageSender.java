/*
 * Runs one of four chat actions, chosen by the state byte, against the captured view model and
 * loading holder. State 0 sends the typed text and attachments. It builds a pending user message
 * under the view model's lock, clears the title, refreshes the messages, and launches a send
 * coroutine whose job is stored in eventJob. States 1 and 2 launch ChatOperationCoroutine with
 * codes 3 and 4 and set loading to true or false. Any other state clears loading and launches
 * ClearBlock.
 */
package unnamed;

import java.util.List;
import kotlinx.serialization.json.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class MessageSender implements Function0 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 and 2 takes the default branch.
     */
    public final byte state;
    public final ChatViewModel viewModel;
    public final StateHolder loading;

    public MessageSender(ChatViewModel viewModel, StateHolder loading, byte state) {
        this.state = state;
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        ChatViewModel vm;
        StateHolder loading;

        switch (state) {
            case 0:
                // sendMessage
                vm = this.viewModel;
                loading = this.loading;
                loading.setValue(true);
                // A new send starts only when there is no earlier send job or that job is no
                // longer active.
                if (vm.eventJob == null || !vm.eventJob.isActive()) {
                    String msg = vm.getTitle();
                    List<Attachment> attachments = vm.stateFlow.getValue().attachments;
                    // Needs non-blank text or at least one attachment; otherwise nothing is staged
                    // or sent.
                    if (!StringUtils.isBlank(msg) || !attachments.isEmpty()) {
                        // Part ids extend this time-based id, e.g. pending-123/t for the text part
                        // and pending-123/a.png for an attachment named a.png.
                        String msgId = "pending-" + System.currentTimeMillis();
                        synchronized (vm.lock) {
                            long now = System.currentTimeMillis();
                            List parts = CollectionsKt.createListBuilder();
                            if (!StringUtils.isBlank(msg)) {
                                parts.add(new MessagePart(
                                        msgId + "/t", "text",
                                        new JsonObject(MapsKt.mapOf(
                                                new Pair("type", JsonSupport.wrap("text")),
                                                new Pair("text", JsonSupport.wrap(msg))
                                        )), msg));
                            }
                            // File parts carry only the file name in their JSON, and their text is
                            // empty.
                            for (Attachment a : attachments) {
                                parts.add(new MessagePart(
                                        msgId + "/" + a.name, "file",
                                        new JsonObject(MapsKt.mapOf(
                                                new Pair("type", JsonSupport.wrap("file")),
                                                new Pair("filename", JsonSupport.wrap(a.name))
                                        )), ""));
                            }
                            List frozen = CollectionsKt.build(parts);
                            // The staged message has role "user", the current time, the frozen
                            // parts and a null last field.
                            vm.pendingMessage = new Message2(msgId, "user", now, frozen, null);
                        }
                        // The title is cleared and the messages refreshed only after
                        // pendingMessage has been set.
                        vm.titleState.setValue("");
                        vm.refreshMessages();
                        // The job is stored in eventJob, which the check above reads to refuse a
                        // second send while this one is active.
                        vm.eventJob = Coroutines.launch(ViewModelKt.getViewModelScope(vm), null,
                                new SendChatMessage(vm, attachments, msg, msgId, null), 3);
                    }
                }
                return Unit.INSTANCE;

            case 1:
                vm = this.viewModel;
                loading = this.loading;
                // This launch runs on the default dispatcher, and loading is set to true only
                // after it is started.
                Coroutines.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getDefault(),
                        new ChatOperationCoroutine(vm, null, (byte) 3), 2);
                loading.setValue(true);
                return Unit.INSTANCE;

            case 2:
                vm = this.viewModel;
                this.loading.setValue(false);
                Coroutines.launch(ViewModelKt.getViewModelScope(vm), null,
                        new ChatOperationCoroutine(vm, null, (byte) 4), 3);
                return Unit.INSTANCE;

            default:
                vm = this.viewModel;
                ChatComposables.writeFlag(this.loading, false);
                Coroutines.launch(ViewModelKt.getViewModelScope(vm), null,
                        new ClearBlock(vm, null, (byte) 1), 3);
                return Unit.INSTANCE;
        }
    }
}
