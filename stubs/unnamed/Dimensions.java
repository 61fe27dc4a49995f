package unnamed;

/** Stands in for material3's dialog dimension tokens (dp). */
public final class Dimensions {
    public static final float padding = 24.0f;
    public static final float size = 280.0f;

    private Dimensions() {
    }
}
