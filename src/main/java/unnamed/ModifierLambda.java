/*
 * Three-argument composable lambda that ignores its state, kind, scope, composer and flags and
 * returns Unit, so it composes nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Button labels that follow a state (kinds 2 and 4); their texts are not in the sources, so they show nothing. */
public final class ModifierLambda implements Function3 {
    public ModifierLambda(ChatStateFlow state, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
