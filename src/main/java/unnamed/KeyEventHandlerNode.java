/*
 * Wraps each Android KeyEvent in a new KeyEventWrapper and hands it to the matching handler field.
 * The handler's Boolean becomes the dispatch result.
 */
package unnamed;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;

// Forwards key events to optional handlers; without a handler the event is not consumed.
public final class KeyEventHandlerNode extends KeyEventNode implements KeyEventListener {
    /**
     * Read on every dispatch, so assigning a new handler takes effect from the next event.
     */
    public Function1 preKeyHandler;
    public Function1 keyHandler;

    @Override
    public final boolean dispatchPreviewKey(KeyEvent event) {
        Function1 h = this.preKeyHandler;
        if (h != null) {
            // The handler must return a non-null Boolean; any other result throws on the cast or
            // on unboxing.
            return (Boolean) (h.invoke(new KeyEventWrapper(event)));
        } else {
            return false;
        }
    }

    @Override
    public final boolean dispatchKey(KeyEvent event) {
        Function1 h = this.keyHandler;
        if (h != null) {
            return (Boolean) (h.invoke(new KeyEventWrapper(event)));
        } else {
            return false;
        }
    }
}
