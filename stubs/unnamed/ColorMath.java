package unnamed;

/** Stands in for Compose's lerp(Color) (compile-only: what the decompiled code calls; nothing runs it). */
public class ColorMath {
    /**
     * Always 0, unlike lerp.
     */
    public static long lerpColor(float a0, Object a1, Object a2) { return 0; }
}
