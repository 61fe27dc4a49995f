package unnamed;

/** EventAction (the app's merged one-argument lambdas) under another name its callers use. */
public final class TextAction extends EventAction {
    public TextAction(Object captured, byte kind) {
        super(captured, kind);
    }
}
