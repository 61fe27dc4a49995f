package unnamed;

/** Stands in for Compose's BiasAlignment.Vertical: -1 top, 0 centre, 1 bottom. */
public final class VerticalBias implements VerticalAlignment {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public int align(int size, int space) {
        return Math.round((space - size) / 2.0f * (1 + bias));
    }
}
