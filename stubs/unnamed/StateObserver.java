package unnamed;

/** Stands in for Compose's observer lambda / LifecycleEventObserver (mixed) (compile-only: what the decompiled code calls; nothing runs it). */
public class StateObserver {
}
