package unnamed;

/** Stands in for Compose's Constraints (max size); nothing is measured here, so a constraint is unbounded. */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;

    private Constraints() {
    }

    /** Constraints.offset and constrainWidth/Height (unbounded constraints: unchanged). */
    public static long offset(long constraints, int horizontal, int vertical) {
        return constraints;
    }

    public static int constrainWidth(int width, long constraints) {
        // Returns the width as given, while Compose clamps it between the constraints' minimum and
        // maximum width.
        return width;
    }

    public static int constrainHeight(int height, long constraints) {
        return height;
    }

    public static int maxWidth(long constraints) {
        // Always Integer.MAX_VALUE here, whatever is packed in constraints, while Compose reads
        // the maximum width out of the packed value.
        return INFINITY;
    }

    public static int maxHeight(long constraints) {
        return INFINITY;
    }
}
