package unnamed;

/** Stands in for Compose's TransparentObserverSnapshot (compile-only: what the decompiled code calls; nothing runs it). */
public class ReadOnlySnapshot extends StateSnapshot {
    public long ownerId;
    public kotlin.jvm.functions.Function1 readObserver;
}
