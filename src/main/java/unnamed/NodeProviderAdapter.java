/*
 * Bridges the platform AccessibilityNodeProvider to AccessibilityHelper: platform node objects are
 * wrapped in NodeInfo on the way in, and NodeInfo results from the helper are unwrapped to their
 * info field on the way out.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderAdapter extends AccessibilityNodeProvider {
    public final AccessibilityHelper delegate;

    public NodeProviderAdapter(AccessibilityHelper fileChecksum) {
        this.delegate = fileChecksum;
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        // The node is wrapped so the helper only ever handles NodeInfo, never the platform type
        // directly.
        NodeInfo nodeInfoHolder = new NodeInfo(accessibilityNodeInfo);
        this.delegate.addExtraData(i, nodeInfoHolder, str, bundle);
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfo findNode = this.delegate.findNode(i);
        // A virtual view the helper cannot find becomes null for the platform.
        if (findNode == null) {
            return null;
        }
        return findNode.info;
    }

    @Override
    public List findAccessibilityNodeInfosByText(String str, int i) {
        return null;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int i) {
        NodeInfo findFocus = this.delegate.findFocus(i);
        if (findFocus == null) {
            return null;
        }
        return findFocus.info;
    }

    @Override
    public boolean performAction(int i, int i2, Bundle bundle) {
        // The helper's boolean is returned unchanged as the action's outcome.
        return this.delegate.performActionOn(i, i2, bundle);
    }
}
