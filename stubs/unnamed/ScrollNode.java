package unnamed;

/** Stands in for Compose's ContentInViewNode (bring-into-view of a scroll container) (compile-only: what the decompiled code calls; nothing runs it). */
public class ScrollNode {
    public boolean focusCheckPending;
    public kotlin.jvm.functions.Function0 focusedBounds;
    public RequestQueue requests;
    public long viewportSize;
    public long currentSize() { return 0L; }
    public Object destination(Object a0, long a1) { return null; }
    public static boolean isInView(Object a0, Object a1, long a2, long a3, int a4) { return true; }
    public long scrollOffset(Object a0, long a1, long a2) { return 0L; }
    public boolean positiveDirection = true;
    public ScrollLogicSpec scrollLogic = new ScrollLogicSpec();
}
