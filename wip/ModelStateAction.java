package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chat's pending-text dialog's confirm (kind 2): the edited text goes into the input, and the dialog closes. */
public final class ModelStateAction implements Function0 {
    public final ChatViewModel viewModel;
    public final StateHolder edited;
    public final StateHolder pending;

    public ModelStateAction(ChatViewModel viewModel, StateHolder edited, StateHolder pending, byte kind) {
        this.viewModel = viewModel;
        this.edited = edited;
        this.pending = pending;
    }

    @Override
    public Object invoke() {
        viewModel.setTitle((String) edited.getValue());
        pending.setValue(null);
        return Unit.INSTANCE;
    }
}
