/*
 * Helpers that reset a notification action builder's emphasis and style hints to 0, and add a text
 * change type to an accessibility event based on a semantics node.
 */
package unnamed;

import android.app.Notification;
import android.view.accessibility.AccessibilityEvent;

public abstract class ViewHints {
    public static void clearEmphasisHint(Notification.Action.Builder builder) {
        builder.setEmphasisHint(0);
    }

    public static final void updateTextChangeTypes(SemanticsNodeInfo semanticsNode, AccessibilityEvent accessibilityEvent) {
        SemanticsEntities batchId = semanticsNode.state;
        Object restricted = batchId.properties.get(SemanticsKeys.restrictedProperty);
        // Without the restricted property, the value 1 is OR-ed into the event's types, keeping
        // existing bits, but only when the node has text; with it, ErrorReporter.fail is called.
        if (restricted == null) {
            Object text = batchId.properties.get(SemanticsKeys.textProperty);
            accessibilityEvent.setTextChangeTypes(((TextValue) text != null ? 1 : 0) | accessibilityEvent.getTextChangeTypes());
            return;
        }
        ErrorReporter.fail();
    }

    public static void clearStyleHint(Notification.Action.Builder builder) {
        builder.setStyleHint(0);
    }
}
