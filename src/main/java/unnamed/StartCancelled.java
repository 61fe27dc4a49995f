package unnamed;

/**
 * Thrown inside a runtime's start when a stop was asked for, to end the start early.
 */
public final class StartCancelled extends RuntimeException {
    public StartCancelled() {
        super("start cancelled");
    }
}
