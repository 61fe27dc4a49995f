package unnamed;

import android.view.KeyEvent;

// Forwards key events to optional handlers; without a handler the event is not consumed.
public final class KeyEventHandlerNode extends KeyEventNode implements KeyEventListener {
    public ChatListener preKeyHandler;
    public ChatListener keyHandler;

    @Override
    public final boolean dispatchPreviewKey(KeyEvent event) {
        // The field is read once into a local so a change during the call cannot make the null
        // check and the invoke see different handlers.
        ChatListener h = this.preKeyHandler;
        if (h != null) {
            // The handler must return a Boolean; a null result would throw while unboxing.
            return (Boolean) (h.invoke(new KeyEventWrapper(event)));
        } else {
            return false;
        }
    }

    @Override
    public final boolean dispatchKey(KeyEvent event) {
        // Same pattern as the preview path: a missing handler means the key event is left
        // unconsumed.
        ChatListener h = this.keyHandler;
        if (h != null) {
            return (Boolean) (h.invoke(new KeyEventWrapper(event)));
        } else {
            return false;
        }
    }
}
