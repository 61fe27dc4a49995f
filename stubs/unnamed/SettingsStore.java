package unnamed;

/** Stands in for Compose's bring-into-view responder (compile-only: what the decompiled code calls; nothing runs it). */
public class SettingsStore {
    public ScrollNode container;
    public static Rect2 targetBounds(Object a0, Object a1, Object a2) { return null; }
}
