package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for Compose's MotionDurationScale: a coroutine-context element whose scale factor scales animation durations. */
public interface MotionDurationScale extends CoroutineContext.Element {
    CoroutineContext.Key<MotionDurationScale> KEY = new CoroutineContext.Key<MotionDurationScale>() {
    };

    float getScaleFactor();

    @Override
    default CoroutineContext.Key<?> getKey() {
        return KEY;
    }
}
