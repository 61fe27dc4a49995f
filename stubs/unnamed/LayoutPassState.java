package unnamed;

/** Stands in for a layout node's layout-pass state (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutPassState {
    public Flags flags = new Flags();
    public PendingLayout pending;

    public static class Flags {
        public boolean dirty;
    }
}
