package unnamed;

/** Compose's Arrangement under the name StateContentLambda reads it by (alias holder of Arrangements). */
public final class Arrangement {
    public static final SpacedArrangement Top = Arrangements.TOP;

    private Arrangement() {
    }
}
