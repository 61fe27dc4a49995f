package unnamed;

/** Stands in for Compose's RoundedCornerShape(dp) factory. */
public final class ShapeFactory {
    private ShapeFactory() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
