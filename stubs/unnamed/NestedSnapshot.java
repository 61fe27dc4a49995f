package unnamed;

/** Stands in for Compose's NestedMutableSnapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class NestedSnapshot {
    public kotlin.jvm.functions.Function1 readObserver;
    public kotlin.jvm.functions.Function1 writeObserver;
    public NestedSnapshot(Object a0, Object a1, Object a2, boolean a3, boolean a4) {
    }
}
