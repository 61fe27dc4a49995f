package unnamed;

/** Stands in for Compose's CornerSize (a corner's size in px for a shape's size). */
public interface CornerSizeSpec {
    float toPx(long shapeSize, Density density);
}
