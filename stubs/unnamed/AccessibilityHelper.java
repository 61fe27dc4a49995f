package unnamed;

/** Stands in for Compose's AndroidComposeViewAccessibilityDelegateCompat (compile-only: what the decompiled code calls; nothing runs it). */
public class AccessibilityHelper {
    public Object focusedId;
    public NodeInfo focusedInfo;
    public Object horizontalRanges;
    public Object hoveredId;
    public NodeInfo hoveredInfo;
    public Object verticalRanges;
    public android.view.View view;
    public Object boundsOf(Object a0) { return null; }
    public Object currentNodes() { return null; }
    public Object notifySubtreeChanged(Object a0) { return null; }
    public int toVirtualId(Object a0) { return 0; }
}
