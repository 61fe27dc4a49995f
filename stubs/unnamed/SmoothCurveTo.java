package unnamed;

/** Stands in for Compose's PathNode.ReflectiveCurveTo. */
public final class SmoothCurveTo extends PathBuilder.Node {
    public SmoothCurveTo(float x1, float y1, float x2, float y2) {
        super('S', x1, y1, x2, y2);
    }
}
