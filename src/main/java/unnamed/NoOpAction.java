/*
 * Click handler that does nothing and returns Unit whatever kind it was built with, for taps that
 * must be ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click the chat screen ignores (kinds 21-23: the busy send button, and outside taps on the question and permission dialogs, which need an answer). */
public final class NoOpAction implements Function0 {
    public NoOpAction(byte kind) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
