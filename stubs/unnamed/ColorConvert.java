package unnamed;

/** Stands in for Compose's Color(int) (compile-only: what the decompiled code calls; nothing runs it). */
public class ColorConvert {
    /**
     * Always 0, unlike Color(int).
     */
    public static long fromInt(Object a0) { return 0; }
}
