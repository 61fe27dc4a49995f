/*
 * Invoking it calls MainActivity.RenderContent with the stored flags and the composer. The int
 * constructor ORs in bit 0, so changed 4 is stored as 5 and 5 stays 5; the byte constructor stores
 * 0 whatever kind is.
 */
package unnamed;

import dev.fox.opencode.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** MainActivity's composable lambdas: kind 1 is the ComposeView's content; the other constructor composes RenderContent again. */
public final class RenderBlock implements Function2 {
    public final MainActivity activity;
    public final int changed;

    public RenderBlock(MainActivity activity, int changed) {
        this.activity = activity;
        this.changed = changed | 1;
    }

    public RenderBlock(MainActivity activity, byte kind) {
        this.activity = activity;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        activity.RenderContent(this.changed, (Composer) composer);
        return Unit.INSTANCE;
    }
}
