package unnamed;

/** Stands in for Compose's Measurable (e is measure). */
public interface Measurable {
    Placeable e(long constraints);

    /** measure, under the name the insets node gives it. */
    default Placeable next(long constraints) {
        return e(constraints);
    }
}
