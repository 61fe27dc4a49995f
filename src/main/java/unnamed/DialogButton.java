/*
 * A composable lambda whose kind chooses between a text field bound to state and a text button
 * that resets state. invoke casts the composer and passes fixed zero flags rather than the changed
 * argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Parts of the chat's dialogs: kind 4 keeps the chat (closes the delete dialog), 5 closes the rename dialog, 0 is its title field. */
public final class DialogButton implements Function2 {
    public final StateHolder state;
    public final byte kind;

    public DialogButton(StateHolder state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 0) {
            // Each edit writes the new text into state, and the field reads it back on the next
            // composition.
            TextFields.textField((String) state.getValue(), text -> {
                state.setValue(text);
                return Unit.INSTANCE;
            }, null, false, null, new ComposeLambdaDispatcher((byte) 18), null, null, null, null, null, null, null, false, 0, 0, null, null, c, 0, 0, 0);
        } else {
            ButtonWidgets.textButton(() -> {
                // Kind 4 stores FALSE, and every other non-zero kind stores null, into the same
                // holder.
                state.setValue(kind == 4 ? Boolean.FALSE : null);
                return Unit.INSTANCE;
            }, null, false, null, null, null, new ButtonDialogContent(kind == 4 ? (byte) 17 : (byte) 4), c, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
