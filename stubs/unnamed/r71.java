package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for Compose's MotionDurationScale: a coroutine-context element whose t() scales animation durations. */
public interface r71 extends CoroutineContext.Element {
    CoroutineContext.Key<r71> KEY = new CoroutineContext.Key<r71>() {
    };

    float t();

    @Override
    default CoroutineContext.Key<?> getKey() {
        return KEY;
    }
}
