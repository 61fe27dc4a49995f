package unnamed;

/** EventAction (the app's merged one-argument lambdas) under another name its callers use. */
public final class TitleUpdate extends EventAction {
    public TitleUpdate(Object captured, byte kind) {
        super(captured, kind);
    }
}
