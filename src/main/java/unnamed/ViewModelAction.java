/*
 * Click handler over a ChatViewModel whose kind picks the action, unless it was built with a
 * dialog state; then it only sets that state to false. Kind 0 launches GenerateSummaryAction in
 * the view model's scope. Kind 1 disconnects and then launches ChatSuspendBlock kind 11 there. Any
 * other kind replaces the UI state with a ChatUiState copy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The chat screen's clicks on its view model: kind 0 stops the agent's turn, 1 starts the runtime again after it
 * failed, 2 dismisses the error banner.
 */
public final class ViewModelAction implements Function0 {
    public final ChatViewModel viewModel;
    public final byte kind;

    public ViewModelAction(ChatViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
        // Left null so that invoke goes to the kind branches for this constructor.
        this.dialogState = null;
    }

    @Override
    public Object invoke() {
        // The dialog state is checked first because the second constructor leaves viewModel null,
        // so no kind branch may run for it.
        if (dialogState != null) {
            dialogState.setValue(Boolean.FALSE);
        } else if (kind == 0) {
            Coroutines.launch(ComposeUtils.getViewModelScope(viewModel), null, new GenerateSummaryAction(viewModel, null, (byte) 0), 3);
        } else if (kind == 1) {
            viewModel.disconnect();
            Coroutines.launch(ComposeUtils.getViewModelScope(viewModel), null, new ChatSuspendBlock(viewModel, null, (byte) 11), 3);
        } else {
            viewModel.updateState(state -> ChatUiState.copy((ChatUiState) state, null, null, null, false, null, null, null, null, null, false, false, null, null, null, null, null, false, null, false, null, 4191743));
        }
        return Unit.INSTANCE;
    }

    // The older screens' dialog button (ComposeLambda 14, with the container as their view model; nothing builds it):
    // it closes its dialog.
    public final MutableState dialogState;

    /**
     * Sets viewModel to null, so only the dialog branch of invoke can run for this instance.
     */
    public ViewModelAction(MainViewModel container, MutableState dialogState, byte kind) {
        this.viewModel = null;
        this.kind = kind;
        this.dialogState = dialogState;
    }
}
