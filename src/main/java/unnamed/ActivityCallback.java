package unnamed;

import kotlin.jvm.functions.Function1;

import dev.fox.opencode.MainActivity;

import kotlin.Unit;

/** MainActivity's navigate callback for the screens (kinds 0-2, one per screen): pushes the route it gets. */
public final class ActivityCallback implements Function1 {
    public final MainActivity activity;

    public ActivityCallback(MainActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object route) {
        activity.navStack.add((Route) route);
        return Unit.INSTANCE;
    }
}
