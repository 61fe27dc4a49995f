package unnamed;

/** EventAction (the app's merged one-argument lambdas) under another name its callers use. */
public final class TextEvent extends EventAction {
    public TextEvent(Object captured, byte kind) {
        super(captured, kind);
    }
}
