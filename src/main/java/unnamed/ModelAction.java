/*
 * Confirm action for deleting the chat through the view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chat's delete dialog's confirm (kind 2): the dialog closes, the screen goes back, and the chat is deleted. */
public final class ModelAction implements Function0 {
    public final ChatViewModel viewModel;
    public final StateHolder dialog;

    public ModelAction(ChatViewModel viewModel, StateHolder dialog, byte kind) {
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        dialog.setValue(Boolean.FALSE);
        // The dialog state is set false first, so the dialog is hidden before delete runs.
        viewModel.delete();
        return Unit.INSTANCE;
    }
}
