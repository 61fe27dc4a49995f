package unnamed;

/** Stands in for Compose's Shadow (compile-only: what the decompiled code calls; nothing runs it). */
public class ShaderStop {
    public static Object Companion;
    public float blurRadius;
    public long color;
    public static Object defaults;
    public long offset;
    /**
     * The arguments are ignored and the fields stay zero, while Compose's Shadow keeps its color,
     * offset and blur radius.
     */
    public ShaderStop(float a0, long a1, long a2) {
    }
}
