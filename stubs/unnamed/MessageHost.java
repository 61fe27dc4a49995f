package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Stands in for material3's SnackbarHostState (show is showSnackbar, called with its continuation) and
 * SnackbarHost (snackbarHost: a node showing the current message). Nothing times out here: a message shows until
 * the next one replaces it.
 */
public final class MessageHost {
    public final MutableState current = new MutableState(null);

    public static Object show(MessageHost host, String text, Continuation continuation) {
        host.current.setValue(text);
        // Returns Unit at once, while material3's showSnackbar suspends until the snackbar is
        // dismissed and returns a SnackbarResult.
        return Unit.INSTANCE;
    }

    public static void snackbarHost(MessageHost host, UiModifier modifier, Composer composer) {
        LayoutNode node = LayoutNode.begin(composer, -1389124427, "Snackbar", modifier);
        node.text = (String) host.current.getValue();
        node.kind = node.text == null ? null : "Snackbar";
        LayoutNode.finish(composer);
    }
}
