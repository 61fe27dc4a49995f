package unnamed;

/** Stands in for a shape-drawing node with its cached outline (compile-only: what the decompiled code calls; nothing runs it). */
public class ShapeNode {
    public Object cachedResult;
    public Factory factory;

    public interface Factory {
        Object create(long size, Object layoutDirection, Object density);
    }
}
