package unnamed;

/** Stands in for Compose's Snapshot companion (current snapshot, observers, children) (compile-only: what the decompiled code calls; nothing runs it). */
public class SnapshotManager {
    public static final ThreadLocal current = new ThreadLocal();
    public static kotlin.jvm.functions.Function1 enterSnapshot(Object block, kotlin.jvm.functions.Function1 parentObserver, boolean merge) { return parentObserver; }
    public static StateSnapshot makeChild(StateSnapshot parent, Object readObserver, boolean merge) { return new StateSnapshot(); }
    // The global lock, the apply observers waiting for dispatch, and the record helpers as the snapshot files
    // (DerivedStateImpl, ComposeContentSetter) call them.
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static java.util.List pending = java.util.Collections.emptyList();
    /** The global write observers IconOrActionHandler forwards to. */
    public static java.util.List observers = java.util.Collections.emptyList();
    private static final StateSnapshot global = new StateSnapshot();
    public static StateSnapshot current() { return global; }
    public static void dispatchPending() { }
    public static SnapshotRecord newRecord(SnapshotRecord first, ObservedState state) { return first.copyWithId(first.snapshotId); }
    /**
     * Hands back the first record whatever the snapshot, whereas Compose picks the newest record
     * valid in that snapshot and throws when there is none.
     */
    public static SnapshotRecord readable(SnapshotRecord first, StateSnapshot snapshot) { return first; }
    public static SnapshotRecord currentRecord(SnapshotRecord first) { return first; }
}
