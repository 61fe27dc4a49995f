/*
 * Draws the reset label first, then shows a spinner after it only while the held state reads true;
 * the state is read during composition, so a change to it reaches this content.
 */
package unnamed;

import dev.fox.opencode.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The setup screen's reset button content (kind 5): its label, and a spinner while the reset runs. */
public final class RetryBlock implements Function3 {
    public final RetryAction resetting;

    public RetryBlock(RetryAction resetting, byte kind) {
        this.resetting = resetting;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        new ButtonLabel(R.string.setup_btn_reset).invoke(scope, composer, changed);
        // The fixed key gives the conditional spinner its own group, so whether it is present does
        // not shift the groups around it.
        c.startReplaceGroup(-1129562427);
        if ((Boolean) resetting.getValue()) {
            IconButtons.Spinner(0L, 0L, null, c, 0, 7);
        }
        c.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
