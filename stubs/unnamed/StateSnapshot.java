package unnamed;

/** Stands in for Compose's Snapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class StateSnapshot {
    public void dispose() { }
    public StateSnapshot enter() { return this; }
    public static void restore(StateSnapshot previous) { }
    /**
     * Gives this same snapshot back, where Compose makes a new nested one.
     */
    public StateSnapshot takeNestedSnapshot(Object readObserver) { return this; }
    public long snapshotId() { return 0L; }
    public kotlin.jvm.functions.Function1 readObserver() { return null; }
    public void notifyInitialized() { }
    public int writeCount() { return 0; }
}
