package unnamed;

/** Stands in for Compose's RowColumnParentData helpers (mixed: View helpers) (compile-only: what the decompiled code calls; nothing runs it). */
public class ViewUtils {
    public static Object getParent(Object a0) { return null; }
    public static WeightData layoutData(Object a0) { return null; }
    public static float weight(Object a0) { return 0; }
}
