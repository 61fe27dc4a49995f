package unnamed;

import java.util.List;

/** Stands in for Compose's VectorGroup: a group of an ImageVector and its children. */
public final class VectorGroup {
    public final String name;
    public final List children;

    /**
     * Only name and children are kept; Compose keeps the transform and clip too.
     */
    public VectorGroup(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY, float translationX, float translationY, List clipPathData, List children) {
        this.name = name;
        this.children = children;
    }
}
