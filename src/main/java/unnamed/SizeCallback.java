package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A directory walk's check before each entry that never stops it (kind 12). */
public final class SizeCallback implements Function0 {
    public SizeCallback(byte kind) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
