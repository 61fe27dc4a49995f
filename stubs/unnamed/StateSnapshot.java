package unnamed;

/** Stands in for Compose's Snapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class StateSnapshot {
    public Object dispose() { return null; }
    public StateSnapshot enter() { return null; }
    public static Object restore(Object a0) { return null; }
    public StateSnapshot takeNestedSnapshot(Object a0) { return null; }
}
