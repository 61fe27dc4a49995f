package unnamed;

/** Stands in for Compose's RoundedCornerShape (a corner radius in dp); nothing is drawn. */
public final class RoundedShape implements ShapeSpec {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
