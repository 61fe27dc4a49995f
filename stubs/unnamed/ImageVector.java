package unnamed;

/** Stands in for Compose's ImageVector: a named vector image (kept, not drawn). */
public final class ImageVector {
    public final String name;
    public final VectorGroup root;

    public ImageVector(String name, float viewportWidth, float viewportHeight, float defaultWidth, float defaultHeight, VectorGroup root, long tintColor, int tintBlendMode, boolean autoMirror) {
        // Viewport, default size, tint and autoMirror are dropped, unlike Compose's ImageVector,
        // which keeps them.
        this.name = name;
        this.root = root;
    }

    @Override
    public String toString() {
        return name;
    }
}
