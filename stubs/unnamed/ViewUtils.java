package unnamed;

/** Stands in for the shrinker-merged ViewParent and RowColumnParentData helpers (compile-only: what the decompiled code calls; nothing runs it). */
public class ViewUtils {
    public static android.view.ViewParent getParent(android.view.View view) { return view.getParent(); }
    public static WeightData layoutData(Object measurable) { return null; }
    /**
     * This is always 0, even for a weighted child, whereas Compose reads the weight from the
     * parent data.
     */
    public static float weight(WeightData data) { return data == null ? 0f : 0f; }
    /** ViewCompat.getRootWindowInsets (compile-only: WindowInsetsCompat, which nothing here builds). */
    public static WindowInsetsCompat getRootWindowInsets(android.view.View view) { return null; }
}
