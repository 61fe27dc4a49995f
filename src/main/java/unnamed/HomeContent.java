/*
 * A three-argument composable body that draws nothing: the constructor keeps none of its
 * arguments, and invoke returns Unit at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The body of an older home screen (kind 14; ComposeLambda 9 puts it in its scaffold, and nothing builds that): empty. */
public final class HomeContent implements Function3 {
    public HomeContent(NavState navState, Object scope, byte kind) {
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
