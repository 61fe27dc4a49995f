package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ValueSetTask implements ValueSource {
    public final byte mode;
    public final Function2 target;
    public final ValueSource source;

    public ValueSetTask(Function2 target, ValueSource source, byte mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        ValueSource source = this.source;
        Function2 target = this.target;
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
