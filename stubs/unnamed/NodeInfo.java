package unnamed;

/** Stands in for an accessibility node's info (compile-only: what the decompiled code calls; nothing runs it). */
public class NodeInfo {
    public NodeInfo() {
    }

    public NodeInfo(android.view.accessibility.AccessibilityNodeInfo info) {
        this.info = info;
    }

    public android.view.accessibility.AccessibilityNodeInfo info;
}
