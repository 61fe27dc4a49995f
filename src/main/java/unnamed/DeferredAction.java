/*
 * A zero-argument callback over a ModelRepository that returns Unit. Kind 0 tells the repository's
 * session store to skip an update, and any other kind sets its preferences flag to true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final byte kind;
    public final ModelRepository owner;

    public DeferredAction(final ModelRepository owner, final byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final ModelRepository owner = this.owner;
        // Default comes first but is still chosen only when kind is not 0.
        switch (kind) {
            default: {
                owner.prefs.setFlag(true);
                return instance;
            }
            case 0: {
                owner.sessionStore.skipUpdate();
                return instance;
            }
        }
    }
}
