package unnamed;

/** Stands in for Compose's scroll watcher (compile-only: what the decompiled code calls; nothing runs it). */
public class ScrollWatcher {
    public ChangeBuffer changes;
    public MotionTracker tracker;
    public boolean isAttachedToWindow() { return false; }
    public static PointerInputChange lastChange(Object a0) { return null; }
    public void refresh() { }
    public Object positionProvider;
    public void refreshPosition() { }
}
