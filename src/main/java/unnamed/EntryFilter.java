/*
 * Always returns Unit whatever its kind, so a storage walk given it does nothing extra per entry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's per-entry callbacks for storage walks, picked by kind: 12 lets every entry through.
 */
public final class EntryFilter implements Function0 {
    public final byte kind;

    public EntryFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
