package unnamed;

/** Stands in for Compose's LifecycleEventObserver (compile-only: what the decompiled code calls; nothing runs it). */
public class StateObserver {
}
