package unnamed;

/** Stands in for Compose's pending layout (compile-only: what the decompiled code calls; nothing runs it). */
public class PendingLayout {
    public boolean flag;
}
