/*
 * Builds an ActionTask from the view model, the edited text state, the dialog state and kind at
 * construction; each invoke delegates to it and returns its result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The rename dialog's confirm (kind 2): ActionTask 2 under the name ComposeLambda gives it (the chat's title becomes the edited text, pinned; the dialog closes). */
public final class ModelStateAction implements Function0 {
    public final ActionTask task;

    public ModelStateAction(ChatViewModel viewModel, StateHolder edited, StateHolder dialog, byte kind) {
        this.task = new ActionTask(viewModel, edited, dialog, kind);
    }

    @Override
    public Object invoke() {
        return task.invoke();
    }
}
