package unnamed;

/** Stands in for Compose's Density: dp to px. */
public interface Density {
    float toPx(float dp);
}
