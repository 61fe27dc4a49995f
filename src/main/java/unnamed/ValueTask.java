/*
 * Invoked as a no-argument callback, it sets the shared expanded flag to false, hiding whatever
 * reads that flag. Invoking it again leaves the flag false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A menu's dismissal (kind 3): the state that shows it is set back to false. */
public final class ValueTask implements Function0 {
    public final ChatStateFlow expanded;

    public ValueTask(ChatStateFlow expanded, byte kind) {
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
