/*
 * Packs three unrelated one-argument actions into one Function1, picked by the kind byte, each
 * using the stored long as its data. Kind 0 draws a circular handle with a tint built from that
 * long. Kind 1 resumes a waiting continuation with the callback's result for that long. Any other
 * kind writes cursor handle semantics carrying it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DelayedAction implements Function1 {
    public final byte kind;
    public final long delay;

    public DelayedAction(long delay, byte kind) {
        this.kind = kind;
        this.delay = delay;
    }

    public final Object invoke(Object target) {
        byte which = this.kind;
        long delayValue = this.delay;
        Unit unit = Unit.INSTANCE;
        switch (which) {
            case 0:
                CacheScope scope = (CacheScope) target;
                // The size packs the width as float bits in its high 32 bits, and half that width
                // is the circle radius.
                float radius = Float.intBitsToFloat((int) (scope.target.size() >> 32)) / 2.0f;
                HandleImage image = HandleShapes.circle(scope, radius);
                ColorTint tint = new ColorTint(5, delayValue);
                return scope.onDraw(new HandleDrawer(radius, image, tint));
            case 1:
                FrameCallbackEntry entry = (FrameCallbackEntry) target;
                Function1 callback = entry.callback;
                // Without a callback or a continuation there is nothing to resume, so the action
                // does nothing.
                if (callback == null) {
                    return unit;
                }
                Continuation continuation = entry.continuation;
                if (continuation == null) {
                    return unit;
                }
                Object outcome;
                try {
                    outcome = callback.invoke(Long.valueOf(delayValue));
                } catch (Throwable th) {
                    // A throwing callback is wrapped as a Failure, so the continuation resumes
                    // with the exception and invoke does not throw.
                    outcome = new Failure(th);
                }
                continuation.resumeWith(outcome);
                return unit;
            default:
                ((SemanticsReceiver) target).set(SelectionKeys.handleKey, new HandleInfo(SelectionHandle.Cursor, this.delay, HandleAnchor.Middle, true));
                return unit;
        }
    }
}
