package unnamed;

/** Stands in for Compose's TransparentObserverMutableSnapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class NestedSnapshot extends StateSnapshot {
    public long ownerId;
    public kotlin.jvm.functions.Function1 readObserver;
    public kotlin.jvm.functions.Function1 writeObserver;
    /**
     * Ignores every argument, so ownerId stays 0 and both observer fields stay null, while Compose
     * builds the snapshot's observers from the ones it is given.
     */
    public NestedSnapshot(ParentSnapshot parent, Object readObserver, Object writeObserver, boolean mergeParent, boolean ownsParent) {
    }
}
