package unnamed;

import dev.fox.opencode.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** MainActivity's no-argument callbacks for the screens: kind 22 ends setup, 18 opens Setup, every other goes back. */
public final class ActivityTask implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public ActivityTask(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 22) {
            activity.updateStartRoute();
        } else if (kind == 18) {
            activity.navStack.add(SetupRoute.INSTANCE);
        } else {
            activity.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
