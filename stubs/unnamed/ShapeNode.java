package unnamed;

/** Stands in for Compose's shape node capture (compile-only: what the decompiled code calls; nothing runs it). */
public class ShapeNode {
    public Object cachedResult;
    public Object factory;
}
