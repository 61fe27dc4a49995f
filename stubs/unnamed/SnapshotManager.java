package unnamed;

/** Stands in for Compose's SnapshotKt (compile-only: what the decompiled code calls; nothing runs it). */
public class SnapshotManager {
    public static ChatSource current;
    public static Object enterSnapshot(Object a0, Object a1, boolean a2) { return null; }
    public static StateSnapshot makeChild(Object a0, Object a1, boolean a2) { return null; }
}
