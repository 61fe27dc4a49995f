package unnamed;

/**
 * Three positions, declared in the order BEFORE, ON, AFTER.
 */
public enum Timing {
    BEFORE,
    ON,
    AFTER;

    Timing() {
    }
}
