package unnamed;

/** Stands in for Compose's PathNode.VerticalTo. */
public final class VerticalLineTo extends PathBuilder.Node {
    public VerticalLineTo(float y) {
        super('V', y);
    }
}
