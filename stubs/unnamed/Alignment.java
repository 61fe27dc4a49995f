/*
 * Keeps only the two biases, and BiasAlignment's align function is absent here.
 */
package unnamed;

/** Stands in for Compose's BiasAlignment (Alignment in two dimensions): -1 start or top, 0 centre, 1 end or bottom. */
public final class Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public Alignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** The empty alignment-line map (layout's default) where a policy reads it from here. */
    public static final java.util.Map EMPTY = Placement.none;
}
