package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

/**
 * Context element whose behaviour is the same for every kind except t(), which gives 0 for kind 0
 * and 1 for any other kind.
 */
public final class ByteKeyedElement implements r71 {
    public static final ByteKeyedElement DEFAULT = new ByteKeyedElement((byte) 0);
    public final byte kind;

    public ByteKeyedElement(byte kind) {
        this.kind = kind;
    }

    @Override
    public final CoroutineContext i(CoroutineContext context) {
        switch (kind) {
            case 0:
                return gm.Q(this, context);
            default:
                return gm.Q(this, context);
        }
    }

    @Override
    public final y00 k(z00 key) {
        switch (kind) {
            case 0:
                return gm.x(this, key);
            default:
                return gm.x(this, key);
        }
    }

    /**
     * Folding passes the accumulated value o first and this element second.
     */
    @Override
    public final Object o(Function2 function, Object o) {
        switch (kind) {
            case 0:
                return function.invoke(o, this);
            default:
                return function.invoke(o, this);
        }
    }

    @Override
    public final CoroutineContext s(z00 key) {
        switch (kind) {
            case 0:
                return gm.I(this, key);
            default:
                return gm.I(this, key);
        }
    }

    @Override
    public final float t() {
        switch (kind) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }
}
