/*
 * Implements MotionDurationScale as a coroutine context element. Every context operation goes to
 * the standard Element defaults or to the given fold function, and kind changes only the value
 * that getScaleFactor returns.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element whose behaviour is the same for every kind except its scale factor, which gives 0 for kind 0
 * and 1 for any other kind.
 */
public final class ByteKeyedElement implements MotionDurationScale {
    /**
     * Shared instance built with kind 0, so its getScaleFactor returns 0.
     */
    public static final ByteKeyedElement DEFAULT = new ByteKeyedElement((byte) 0);
    public final byte kind;

    public ByteKeyedElement(byte kind) {
        this.kind = kind;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (kind) {
            case 0:
                return CoroutineContext.Element.DefaultImpls.plus(this, context);
            default:
                return CoroutineContext.Element.DefaultImpls.plus(this, context);
        }
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (kind) {
            case 0:
                return CoroutineContext.Element.DefaultImpls.get(this, key);
            default:
                return CoroutineContext.Element.DefaultImpls.get(this, key);
        }
    }

    @Override
    public final Object fold(Object o, Function2 function) {
        switch (kind) {
            case 0:
                // Fold treats this element as a one-element context: the function is invoked
                // exactly once, with the accumulator and this element.
                return function.invoke(o, this);
            default:
                return function.invoke(o, this);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (kind) {
            case 0:
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
            default:
                return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }
    }

    @Override
    public final float getScaleFactor() {
        switch (kind) {
            case 0:
                // Only kind 0 gives 0. Every other byte, negative values included, falls to the
                // default branch and gives 1.
                return 0.0f;
            default:
                return 1.0f;
        }
    }
}
