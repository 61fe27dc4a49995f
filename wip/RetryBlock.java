package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The setup screen's reset button content (kind 5): a spinner while the reset runs. */
public final class RetryBlock implements Function3 {
    public final RetryAction resetting;

    public RetryBlock(RetryAction resetting, byte kind) {
        this.resetting = resetting;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startReplaceGroup(-1129562427);
        if ((Boolean) resetting.getValue()) {
            IconButtons.Spinner(0L, 0L, null, c, 0, 7);
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
