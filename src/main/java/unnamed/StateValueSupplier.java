/*
 * Supplies one of three results from a positioned node, chosen by the kind byte. Kind 0 refreshes
 * the node, kind 1 returns its offset, and any other kind returns its root position.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateValueSupplier implements Function0 {
    public final byte kind;
    public final PositionedNode host;

    public StateValueSupplier(PositionedNode host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        byte which = this.kind;
        PositionedNode target = this.host;
        switch (which) {
            case 0:
                target.refresh();
                return Unit.INSTANCE;
            case 1:
                return new OffsetValue(target.offset);
            default:
                Coordinates value = (Coordinates) target.layoutCoordinates.getValue();
                // Without coordinates, a fixed packed constant is returned in place of a position.
                long position = value != null ? value.localToRoot(0L) : 9205357640488583168L;
                return new OffsetValue(position);
        }
    }
}
