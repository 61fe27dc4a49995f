/*
 * Every call is a no-op or returns a fixed empty answer: null nodes, false for actions, empty
 * bounds and map, id 0.
 */
package unnamed;

/** Stands in for Compose's AndroidComposeViewAccessibilityDelegateCompat (compile-only: what the decompiled code calls; nothing runs it). */
public class AccessibilityHelper {
    /** The node provider's calls: extra data, the node of a virtual id, the focused node and an action on a node. */
    public void addExtraData(int id, NodeInfo info, String key, android.os.Bundle arguments) { }
    public NodeInfo findNode(int id) { return null; }
    public NodeInfo findFocus(int focus) { return null; }
    public boolean performActionOn(int id, int action, android.os.Bundle arguments) { return false; }
    public int focusedId;
    public NodeInfo focusedInfo;
    public int hoveredId;
    public NodeInfo hoveredInfo;
    public android.util.SparseArray horizontalRanges = new android.util.SparseArray();
    public android.util.SparseArray verticalRanges = new android.util.SparseArray();
    public android.view.View view;
    public android.graphics.Rect boundsOf(NodeEntry node) { return new android.graphics.Rect(); }
    public java.util.Map currentNodes() { return java.util.Collections.emptyMap(); }
    public void notifySubtreeChanged(LayoutNode node) { }
    public int toVirtualId(Object id) { return 0; }
}
