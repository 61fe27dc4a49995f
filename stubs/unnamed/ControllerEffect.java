package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stands in for the LaunchedEffect blocks of a library screen controller; the controller does no work here. */
public final class ControllerEffect implements Function2 {
    public ControllerEffect(ScreenController controller, Object continuation, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
