package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for the placement block of a layout modifier that shifts its child back by a gap (kind 1: along x, 0: along y); nothing is placed here. */
public final class PlacementAction implements Function1 {
    public PlacementAction(Placeable placeable, int gap, byte kind) {
    }

    @Override
    public Object invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
