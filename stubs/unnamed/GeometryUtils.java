package unnamed;

/** Stands in for Compose's Rect.toIntRect (compile-only: what the decompiled code calls; nothing runs it). */
public class GeometryUtils {
    /**
     * The rect is ignored, unlike Compose, which builds the IntRect from its edges.
     */
    public static ClipRect toIntRect(Object rect) { return new ClipRect(); }
}
