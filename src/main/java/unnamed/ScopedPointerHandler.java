/*
 * Pointer-input handler whose kind byte picks one of two bodies. Kind 0 runs a kind-6
 * CloneRootfsTask through runScoped, with the incoming value as the MessageSource, first as the
 * TouchState and second as the ModelState. Any other kind waits for gestures with a GestureHandler
 * built from first and second.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScopedPointerHandler implements PointerInputEventHandler {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 0 selects the scoped-task body; every other value selects the gesture body.
     */
    public ScopedPointerHandler(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(Object messageSource, Continuation continuation) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (b) {
            case 0: {
                Object outcome = ComparisonUtils.runScoped(new CloneRootfsTask(messageSource, (TouchState) obj2, (ModelState) obj, null, (byte) 6), continuation);
                // A COROUTINE_SUSPENDED result is passed through so the caller suspends; any other
                // result is replaced by Unit.
                return outcome == coroutineSingletons ? outcome : unit;
            }
            default: {
                Object outcome = CrossAlignment.awaitGestures(messageSource, new GestureHandler((ChatSyncHolder) obj2, (GestureTarget) obj, null, (byte) 2), continuation);
                return outcome == coroutineSingletons ? outcome : unit;
            }
        }
    }
}
