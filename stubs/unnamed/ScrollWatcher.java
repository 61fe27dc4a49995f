package unnamed;

/** Stands in for Compose's scroll watcher (compile-only: what the decompiled code calls; nothing runs it). */
public class ScrollWatcher {
    public ChangeBuffer changes;
    public MotionTracker tracker;
    public Object isAttachedToWindow() { return null; }
    public static ChatStateFlow lastChange(Object a0) { return null; }
    public Object refresh() { return null; }
}
