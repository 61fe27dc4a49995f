package unnamed;

/** EventAction (the app's merged one-argument lambdas) under another name its callers use. */
public final class SessionIdUpdate extends EventAction {
    public SessionIdUpdate(Object captured, byte kind) {
        super(captured, kind);
    }
}
