package unnamed;

/** Stands in for Compose's RetainedValuesStore/managed store (compile-only: what the decompiled code calls; nothing runs it). */
public class ManagedValuesStore {
    public boolean composing;
    public boolean entered;
    public void enter() { }
}
