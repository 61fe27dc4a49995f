package unnamed;

/** Stands in for Compose's Measurable (e is measure). */
public interface Measurable {
    Placeable e(long constraints);
}
