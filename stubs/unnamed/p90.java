package unnamed;

/**
 * Stands in for Compose's EditCommand under the two names its callers give its one method, applied to the
 * EditingBuffer ({@link q90}, also {@link CommandWriter}). Nothing here edits a text field through it: it only
 * compiles.
 */
public interface p90 {
    default void a(q90 buffer) {
        applyTo(buffer);
    }

    /**
     * Does nothing, unlike Compose's EditCommands, which edit the buffer.
     */
    default void applyTo(CommandWriter buffer) {
    }
}
