package unnamed;

/** Stands in for Compose's CrossAxisAlignment merged with PoolingContainer (a view's listener holder) (compile-only: what the decompiled code calls; nothing runs it). */
public class AxisAlignment {
    /** CrossAxisAlignment.align: the offset of a child across the axis (compile-only). */
    public int position(int size, int layoutSize, Frame direction) { return 0; }
    /**
     * A new holder each call; PoolingContainer keeps one per view.
     */
    public static Container containerOf(android.view.View a0) { return new Container(); }

    public static class Container {
        public final java.util.ArrayList listeners = new java.util.ArrayList();
    }
}
