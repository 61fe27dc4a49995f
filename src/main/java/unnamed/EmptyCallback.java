package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance.
 */
public final class EmptyCallback extends Lambda {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    // The shrinker kept no invoke for it: a lambda of no arguments.
    private EmptyCallback() {
        super(0);
    }
}
