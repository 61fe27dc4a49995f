package unnamed;

/** Stands in for material3's AlertDialog paddings (dp). */
public final class g4 {
    public static final float b = 24.0f;
    public static final float c = 16.0f;

    private g4() {
    }
}
