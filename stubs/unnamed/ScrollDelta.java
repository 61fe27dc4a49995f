package unnamed;

/** Stands in for Compose's scroll delta (compile-only: what the decompiled code calls; nothing runs it). */
public class ScrollDelta {
    public ScrollDelta(Object a0, float a1) {
    }
}
