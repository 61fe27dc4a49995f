package unnamed;

/** Stands in for an accessibility node's info (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeInfo {
    public android.view.accessibility.AccessibilityNodeInfo info;
}
