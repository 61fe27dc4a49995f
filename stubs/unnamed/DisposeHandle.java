package unnamed;

/** Stands in for the DisposableEffect results of a remembered launcher (unregisters it) and of a popup (dismisses it). */
public class DisposeHandle implements DisposableResult {
    private final Object owner;
    private final byte kind;

    public DisposeHandle(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (owner instanceof Holder && ((Holder) owner).value instanceof ActivityLauncher) {
            ((ActivityLauncher) ((Holder) owner).value).unregister();
        }
    }

    /** A text field's input-session dispose handle (SessionEventHandler 1). */
    public DisposeHandle(byte kind) {
        this(null, kind);
    }
}
