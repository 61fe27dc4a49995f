package unnamed;

/** Stands in for Compose's Snapshot companion (current snapshot, observers, children) (compile-only: what the decompiled code calls; nothing runs it). */
public class SnapshotManager {
    public static final ThreadLocal current = new ThreadLocal();
    public static kotlin.jvm.functions.Function1 enterSnapshot(Object block, kotlin.jvm.functions.Function1 parentObserver, boolean merge) { return parentObserver; }
    public static StateSnapshot makeChild(StateSnapshot parent, Object readObserver, boolean merge) { return new StateSnapshot(); }
}
