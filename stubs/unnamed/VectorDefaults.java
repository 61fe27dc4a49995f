package unnamed;

/** Stands in for Compose's VectorKt.DefaultFillType (non-zero). */
public final class VectorDefaults {
    public static final int fillType = 0;

    private VectorDefaults() {
    }
}
