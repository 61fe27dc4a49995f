/*
 * Runs the stored callback with its one item and returns Unit; the kind given to the constructor
 * is not kept, so every instance behaves alike.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A click that hands its item (a file, a chat) to a callback: a produced file's delete (kind 0) or open (kind 1), a chat row's. */
public class ClickAction implements Function0 {
    public final Function1 action;
    public final Object item;

    public ClickAction(Function1 action, Object item, byte kind) {
        this.action = action;
        this.item = item;
    }

    @Override
    public Object invoke() {
        action.invoke(item);
        return Unit.INSTANCE;
    }
}
