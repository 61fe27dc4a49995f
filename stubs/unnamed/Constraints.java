package unnamed;

/** Stands in for Compose's Constraints (max size); nothing is measured here, so a constraint is unbounded. */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;

    private Constraints() {
    }

    public static int maxWidth(long constraints) {
        return INFINITY;
    }

    public static int maxHeight(long constraints) {
        return INFINITY;
    }
}
