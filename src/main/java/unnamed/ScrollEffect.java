/*
 * Runs as the chat's auto-scroll effect: the constructor stores none of its arguments, and invoke
 * finishes at once with Unit, never suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The chat's effect that follows the newest message while auto-scroll is on (kind 12). The stand-in's lists do not
 * scroll (every item is composed), so there is nothing to move.
 */
public final class ScrollEffect implements Function2 {
    public ScrollEffect(ListState listState, StateHolder autoScroll, Object uiState, kotlin.coroutines.Continuation completion, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return Unit.INSTANCE;
    }
}
