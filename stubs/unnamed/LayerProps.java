package unnamed;

/** Stands in for Compose's GraphicsLayerScope (shape, clip, outline) (compile-only: what the decompiled code calls; nothing runs it). */
public class LayerProps {
    public boolean clip;
    public Object density;
    public Object direction;
    public ShapeOutline outline;
    public ShapeSource shape;
    public long size;

    public interface ShapeSource {
        ShapeOutline createOutline(long size, Object direction, Object density);
    }
}
