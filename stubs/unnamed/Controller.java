package unnamed;

/** Stands in for Compose's ActivityResultRegistry controller (compile-only: what the decompiled code calls; nothing runs it). */
public class Controller {
    public Object bundle;
    public Object handlers;
    public PendingLayout pending;
    public Object check(Object a0) { return null; }
}
