package unnamed;

import java.util.List;

/** Stands in for Compose's VectorPath: the path nodes of an ImageVector and their paint (kept, not drawn). */
public final class VectorPath {
    public final List pathData;

    /**
     * Only pathData is kept; Compose keeps the paint and trim values too.
     */
    public VectorPath(String name, List pathData, int fillType, SolidColor fill, float fillAlpha, SolidColor stroke, float strokeAlpha, float strokeWidth,
            int strokeCap, int strokeJoin, float strokeMiter, float trimStart, float trimEnd, float trimOffset) {
        this.pathData = pathData;
    }
}
