package unnamed;

/**
 * Shared stateless instance.
 */
public final class EmptyCallback extends CallbackBase {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
