/*
 * Turns a two-argument callback into a no-argument one. Each invoke reads a fresh value from
 * source and passes it to target with a Boolean chosen by mode.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetTask implements Function0 {
    public final byte mode;
    public final Function2 target;
    public final Function0 source;

    public ValueSetTask(Function2 target, Function0 source, byte mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Function0 source = this.source;
        Function2 target = this.target;
        // Mode 0 passes FALSE; every other mode, not only 1, passes TRUE.
        switch (mode) {
            case 0:
                target.invoke(source.invoke(), Boolean.FALSE);
                return unit;
            default:
                target.invoke(source.invoke(), Boolean.TRUE);
                return unit;
        }
    }
}
