package unnamed;

/** Stands in for Compose's layout pass state (compile-only: what the decompiled code calls; nothing runs it). */
public class LayoutPassState {
    public Object flags;
    public PendingLayout pending;
}
