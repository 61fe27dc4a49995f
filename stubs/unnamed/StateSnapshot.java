package unnamed;

/** Stands in for Compose's Snapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class StateSnapshot {
    public void dispose() { }
    public StateSnapshot enter() { return this; }
    public static void restore(StateSnapshot previous) { }
    public StateSnapshot takeNestedSnapshot(Object readObserver) { return this; }
}
