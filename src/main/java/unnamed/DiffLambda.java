/*
 * Composes renderDiff again with the captured text and flags whenever Compose restarts this scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** What composes a diff of the chat again (ChatComposables.renderDiff's restart, kind 0). */
public final class DiffLambda implements Function2 {
    public final String text;
    public final int changed;

    public DiffLambda(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // ORing 1 sets the low bit that Compose reads as forced recomposition, so the restart runs
        // the body even when text is unchanged.
        ChatComposables.renderDiff(text, (Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
