package unnamed;

/** Stands in for Compose's ConstraintsKt.offset; sizes stay plain here, so constraints pass unchanged. */
public final class ConstraintMath {
    private ConstraintMath() {
    }

    public static long offset(long constraints, int horizontal, int vertical) {
        // Compose's offset shifts the minimum and maximum sizes by the amounts given, never below
        // zero; here nothing changes.
        return constraints;
    }
}
