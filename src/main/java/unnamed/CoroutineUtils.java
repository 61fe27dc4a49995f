/*
 * Static one-line forwarders to kotlinx.coroutines, to ResultUtils and to android.graphics.Rect.
 * None of them keeps state of its own, so they can be called in any order.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Helpers merged into one class by the shrinker; here kotlinx.coroutines' coroutineScope (with an
 * explicit continuation), CoroutineScope.isActive and CoroutineContext.job; and Compose's
 * updateChangedFlags (in ResultUtils).
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Returns the block's result, or the coroutine-suspended marker when the scope suspends, in
     * which case the caller's continuation gets the value later.
     */
    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    /**
     * Throws IllegalStateException when the context holds no Job.
     */
    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    public static int updateChangedFlags(int flags) {
        return ResultUtils.updateChangedFlags(flags);
    }

    /** Compose's IntRect as an android.graphics.Rect (the scroll capture's bounds). */
    public static android.graphics.Rect toAndroidRect(IntRectValue bounds) {
        // Copies the four edges as they are, in Rect's left, top, right, bottom order.
        return new android.graphics.Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** The frame runner's state as the holder keeps it (the stand-in's frame state is a plain value). */
    public static Object snapshotOf(Object frameState) {
        // Returns its argument itself, not a copy.
        return frameState;
    }
}
