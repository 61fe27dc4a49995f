package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Labels and icons whose texts or images are not in the sources, so they show nothing: the setup screen's buttons
 * (kinds 6-8 change with the setup's state; kind 0 stands behind ComposeUtils.motionSpec7-17) and the other ones
 * written with kind 0 (as a button's content or as a slot of a dialog, field or icon button).
 */
public final class StatusBlock implements Function2, Function3 {
    public StatusBlock(State state, byte kind) {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
